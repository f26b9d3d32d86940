/*
 * Binder callback interface with a single no-argument method, fired when the camera comes to rest.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {
	void onCameraIdle() throws RemoteException;
}
