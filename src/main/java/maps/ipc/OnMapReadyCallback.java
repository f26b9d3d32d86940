/*
 * Binder callback interface that receives the GoogleMapDelegate once the map is ready.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface {
	void onMapReady(GoogleMapDelegate delegate) throws RemoteException;
}
