/*
 * Binder interface for a Street View panorama hosted as a fragment, the counterpart of
 * MapFragmentDelegate: lifecycle events and state saving are forwarded individually, the view
 * comes back as an IObjectWrapper, and the panorama is obtained directly or through a
 * StreetViewReadyCallback.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface StreetViewFragmentDelegate extends IInterface {
	void onCreate(@NonNull Bundle bundle) throws RemoteException;

	/**
	 * The view comes back wrapped in an IObjectWrapper rather than as a platform View.
	 */
	@NonNull
	IObjectWrapper getView() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onLowMemory() throws RemoteException;

	void onPause() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	/**
	 * Delivers the panorama to callback instead of returning it, unlike
	 * getStreetViewPanoramaDelegate.
	 */
	void getStreetViewPanoramaAsync(StreetViewReadyCallback callback) throws RemoteException;

	void onResume() throws RemoteException;

	@NonNull
	StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

	void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;
}
