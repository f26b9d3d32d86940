/*
 * Binder callback interface receiving a StreetViewPanoramaOrientation; StreetViewPanoramaDelegate
 * takes it as its panorama camera-change listener.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewPanoramaOrientationCallback extends IInterface {

	void onPanoramaOrientation(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
