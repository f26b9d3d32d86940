/*
 * Binder interface for a Street View panorama embedded as a view, shaped like MapViewDelegate:
 * initialize takes a wrapped context with optional StreetViewPanoramaOptions and bundle,
 * onCreateView builds the view from wrapped handles, and lifecycle calls are forwarded one by one.
 * The panorama is reached through getStreetViewPanoramaDelegate or delivered later to a
 * StreetViewReadyCallback, and isReady reports readiness.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface StreetViewFragmentCreator extends IInterface {
	/**
	 * The inflater, the parent and the resulting view all cross as IObjectWrapper handles.
	 */
	@NonNull
	IObjectWrapper onCreateView(@NonNull IObjectWrapper layoutInflaterObjectWrapper,
		@NonNull IObjectWrapper viewGroupObjectWrapper, @NonNull Bundle bundle) throws RemoteException;

	/**
	 * Unlike MapViewDelegate.initialize, both options and the bundle are annotated nullable here.
	 */
	void initialize(@NonNull IObjectWrapper context, @Nullable StreetViewPanoramaOptions options,
		@Nullable Bundle bundle) throws RemoteException;

	/**
	 * Asynchronous counterpart of getStreetViewPanoramaDelegate: the panorama arrives in callback.
	 */
	void getStreetViewPanoramaAsync(StreetViewReadyCallback callback) throws RemoteException;

	void onCreate(@NonNull Bundle bundle) throws RemoteException;

	void onResume() throws RemoteException;

	void onLowMemory() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	@NonNull
	StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

	boolean isReady() throws RemoteException;

	void onDetach() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onPause() throws RemoteException;

	void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;
}
