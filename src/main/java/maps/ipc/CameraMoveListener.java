package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Camera move callback; every call may cross processes and throw RemoteException.
 */
public interface CameraMoveListener extends IInterface {
	void onCameraMove() throws RemoteException;
}
