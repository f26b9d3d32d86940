/*
 * Binder callback interface for the three phases of a marker drag (start, each movement, end),
 * each receiving the marker as a zzaa handle.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;

public interface OnMarkerDragListener extends IInterface {
	void onMarkerDragStart(zzaa marker) throws RemoteException;

	void onMarkerDrag(zzaa marker) throws RemoteException;

	void onMarkerDragEnd(zzaa marker) throws RemoteException;
}
