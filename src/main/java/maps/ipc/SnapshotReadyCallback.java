package maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

/**
 * A snapshot arrives either as a Bitmap or as a wrapped object, through separate calls.
 */
public interface SnapshotReadyCallback extends IInterface {
	void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;

	void onSnapshotWrapped(ObjectWrapper objectWrapper) throws RemoteException;
}
