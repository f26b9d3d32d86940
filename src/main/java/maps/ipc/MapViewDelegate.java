/*
 * Binder interface for a map embedded as a view rather than a fragment: initialize takes a wrapped
 * context, optional GoogleMapOptions and a bundle, onCreateView builds the view from wrapped
 * inflater and parent handles, and lifecycle events are forwarded one by one. The map is reached
 * through getMapDelegate or delivered to an OnMapReadyCallback via getMapAsync, and isReady
 * reports readiness as a boolean.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
	/**
	 * The inflater, the parent and the returned view all pass as IObjectWrapper handles, not
	 * platform types.
	 */
	@NonNull
	IObjectWrapper onCreateView(@NonNull IObjectWrapper layoutInflaterObjectWrapper,
		@NonNull IObjectWrapper viewGroupObjectWrapper, @NonNull Bundle bundle) throws RemoteException;

	/**
	 * Only options is annotated nullable; the context handle and the bundle must be supplied.
	 */
	void initialize(@NonNull IObjectWrapper context, @Nullable GoogleMapOptions options,
		@NonNull Bundle bundle) throws RemoteException;

	/**
	 * Asynchronous counterpart of getMapDelegate: the map arrives in callback rather than as a
	 * return value.
	 */
	void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

	void onCreate(@NonNull Bundle bundle) throws RemoteException;

	void onResume() throws RemoteException;

	void onLowMemory() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	@NonNull
	GoogleMapDelegate getMapDelegate() throws RemoteException;

	void onActivityCreated(@NonNull Bundle bundle) throws RemoteException;

	void onAttach() throws RemoteException;

	void onDetach() throws RemoteException;

    /**
     * A boolean answer, as opposed to the void lifecycle calls around it.
     */
    boolean isReady() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onPause() throws RemoteException;

	void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;
}
