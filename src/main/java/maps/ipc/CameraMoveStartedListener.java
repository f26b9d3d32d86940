/*
 * Binder callback interface told when camera movement starts, with an integer reason code.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveStartedListener extends IInterface {
	void onCameraMoveStarted(int reason) throws RemoteException;
}
