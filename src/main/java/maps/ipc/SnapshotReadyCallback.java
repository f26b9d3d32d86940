/*
 * Binder callback interface for a finished map snapshot, which arrives either as a Bitmap or as an
 * IObjectWrapper handle, each through its own method.
 */
package maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
	void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;

	void onSnapshotWrapped(IObjectWrapper objectWrapper) throws RemoteException;
}
