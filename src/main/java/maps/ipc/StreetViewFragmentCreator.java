package maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

/**
 * Street View lifecycle over IPC, shaped like MapViewDelegate but without onActivityCreated or
 * onAttach.
 */
public interface StreetViewFragmentCreator extends IInterface {
	@annotation.NonNull
	ObjectWrapper onCreateView(@annotation.NonNull ObjectWrapper layoutInflaterObjectWrapper,
		@annotation.NonNull ObjectWrapper viewGroupObjectWrapper, @annotation.NonNull Bundle bundle) throws RemoteException;

	/**
	 * Unlike the map version, the bundle here may be null as well as the options.
	 */
	void initialize(@annotation.NonNull ObjectWrapper context, @Nullable StreetViewPanoramaOptions options,
		@Nullable Bundle bundle) throws RemoteException;

	void getStreetViewPanoramaAsync(StreetViewReadyCallback callback) throws RemoteException;

	void onCreate(@annotation.NonNull Bundle bundle) throws RemoteException;

	void onResume() throws RemoteException;

	void onLowMemory() throws RemoteException;

	void onStart() throws RemoteException;

	void onStop() throws RemoteException;

	@annotation.NonNull
	StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

	boolean isReady() throws RemoteException;

	void onDetach() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onPause() throws RemoteException;

	void onSaveInstanceState(@annotation.NonNull Bundle bundle) throws RemoteException;
}
