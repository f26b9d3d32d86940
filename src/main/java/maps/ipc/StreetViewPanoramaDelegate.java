/*
 * Binder interface controlling a Street View panorama: it reads and animates the panorama camera,
 * moves the panorama by position, panorama id, radius and source, toggles panning and zoom
 * gestures, user navigation and street names, and converts between orientations and wrapped screen
 * points. Camera changes, panorama changes, clicks and loads are reported to listeners registered
 * through setters whose parameters are annotated nullable.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface StreetViewPanoramaDelegate extends IInterface {
	@NonNull
	StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

	/**
	 * duration is a long passed through as given; the camera argument must not be null.
	 */
	void animateTo(@NonNull StreetViewPanoramaCamera camera, long duration) throws RemoteException;

	/**
	 * The listener type taken for camera changes is StreetViewPanoramaOrientationCallback, and
	 * null is allowed.
	 */
	void setOnPanoramaCameraChangeListener(@Nullable StreetViewPanoramaOrientationCallback listener) throws RemoteException;

	/**
	 * orientationToPoint and pointToOrientation convert in opposite directions; only this
	 * direction is annotated as possibly returning null.
	 */
	@Nullable
	IObjectWrapper orientationToPoint(@NonNull StreetViewPanoramaOrientation orientation) throws RemoteException;

	void setPanningGesturesEnabled(boolean isPanningGesturesEnabled) throws RemoteException;

	void setZoomGesturesEnabled(boolean isZoomGesturesEnabled) throws RemoteException;

	boolean isPanningGesturesEnabled() throws RemoteException;

	void setOnPanoramaChangeListener(@Nullable StreetViewPanoramaChangeListener listener) throws RemoteException;

	/**
	 * Moving by position comes in four variants (alone, with a source, with a radius, or with
	 * both), and setPanoramaId moves by id instead; source may be null wherever it is taken.
	 */
	void setPosition(@NonNull LatLng position) throws RemoteException;

	void setPanoramaId(@NonNull String panoId) throws RemoteException;

	void setPositionWithSource(@NonNull LatLng position, @Nullable StreetViewSource source) throws RemoteException;

	boolean isZoomGesturesEnabled() throws RemoteException;

	void setOnPanoramaClickListener(@Nullable StreetViewPanoramaClickListener listener) throws RemoteException;

	boolean isUserNavigationEnabled() throws RemoteException;

	/**
	 * radius is a plain int; this interface places no bound on it.
	 */
	void setPositionWithRadius(@NonNull LatLng position, int radius) throws RemoteException;

	@NonNull
	StreetViewPanoramaLocation getPanoramaLocation() throws RemoteException;

	/**
	 * The screen point goes in as an IObjectWrapper handle, matching what orientationToPoint
	 * returns.
	 */
	@NonNull
	StreetViewPanoramaOrientation pointToOrientation(@NonNull IObjectWrapper point) throws RemoteException;

	void setUserNavigationEnabled(boolean isUserNavigationEnabled) throws RemoteException;

	void setOnPanoramaLoadedListener(@Nullable StreetViewPanoramaLoadedListener listener) throws RemoteException;

	void setStreetNamesEnabled(boolean isStreetNamesEnabled) throws RemoteException;

	boolean isStreetNamesEnabled() throws RemoteException;

	void setPositionWithRadiusAndSource(@NonNull LatLng position, int radius, @Nullable StreetViewSource source) throws RemoteException;
}
