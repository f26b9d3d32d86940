/*
 * Binder callback interface that receives the StreetViewPanoramaDelegate once the panorama is
 * ready.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewReadyCallback extends IInterface {
	void onStreetViewPanoramaReady(StreetViewPanoramaDelegate panorama) throws RemoteException;
}
