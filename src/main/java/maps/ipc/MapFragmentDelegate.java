/*
 * Binder interface for driving a map fragment: the host forwards each fragment lifecycle event and
 * state save, gets the fragment's view back as an IObjectWrapper handle, and reaches the map
 * either directly through getMapDelegate or later through an OnMapReadyCallback passed to
 * getMapAsync.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
	void onCreate(@NonNull Bundle bundle) throws RemoteException;

	/**
	 * The view comes back wrapped in an IObjectWrapper rather than as a platform View.
	 */
	@NonNull
	IObjectWrapper getView() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onLowMemory() throws RemoteException;

	/**
	 * Delivers the map to callback instead of returning it; getMapDelegate is the direct
	 * alternative.
	 */
	void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

	void onPause() throws RemoteException;

	void onResume() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	@NonNull
	GoogleMapDelegate getMapDelegate() throws RemoteException;

	void onActivityCreated(@NonNull Bundle bundle) throws RemoteException;

	void onAttach() throws RemoteException;

	void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;
}
