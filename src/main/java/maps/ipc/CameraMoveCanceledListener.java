/*
 * Binder callback interface reporting, with no arguments, that a camera movement was canceled.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveCanceledListener extends IInterface {
	void onCameraMoveCanceled() throws RemoteException;
}
