/*
 * Binder interface for the map's UI controls and gestures: the compass, my-location button and
 * layer, scroll, zoom, rotate and tilt gestures, zoom controls, toolbar and indoor level picker
 * each have a boolean setter and a matching getter. setAllGesturesEnabled takes a single flag and
 * has no getter, so gesture state can only be read back through the individual getters.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {

	boolean isCompassEnabled() throws RemoteException;

	boolean isMyLocationButtonEnabled() throws RemoteException;

	void setCompassEnabled(boolean isCompassEnabled) throws RemoteException;

	boolean isRotateGesturesEnabled() throws RemoteException;

	boolean isScrollGesturesEnabled() throws RemoteException;

	void setRotateGesturesEnabled(boolean isRotateGesturesEnabled) throws RemoteException;

	void setMyLocationButtonEnabled(boolean isMyLocationButtonEnabled) throws RemoteException;

	void setScrollGesturesEnabled(boolean isScrollGesturesEnabled) throws RemoteException;

	/**
	 * Zoom gestures are toggled here, separately from setZoomControlsEnabled for the on-screen
	 * zoom controls.
	 */
	void setZoomGesturesEnabled(boolean isZoomGesturesEnabled) throws RemoteException;

	boolean isTiltGesturesEnabled() throws RemoteException;

	void setTiltGesturesEnabled(boolean isTiltGesturesEnabled) throws RemoteException;

	/**
	 * No isAllGesturesEnabled exists; read the individual gesture getters to learn the resulting
	 * state.
	 */
	void setAllGesturesEnabled(boolean isAllGesturesEnabled) throws RemoteException;

	void setIndoorLevelPickerEnabled(boolean isIndoorLevelPickerEnabled) throws RemoteException;

	void setMapToolbarEnabled(boolean isMapToolbarEnabled) throws RemoteException;

	void setZoomControlsEnabled(boolean isZoomControlsEnabled) throws RemoteException;

	boolean isZoomGesturesEnabled() throws RemoteException;

	boolean isZoomControlsEnabled() throws RemoteException;

	boolean isMapToolbarEnabled() throws RemoteException;

	/**
	 * The my-location layer has its own flag, separate from setMyLocationButtonEnabled for the
	 * button.
	 */
	void setMyLocationEnabled(boolean isMyLocationEnabled) throws RemoteException;

	boolean isMyLocationEnabled() throws RemoteException;

	boolean isIndoorLevelPickerEnabled() throws RemoteException;
}
