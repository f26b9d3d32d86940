/*
 * Binder callback interface for marker taps; the boolean result is sent back to the caller by the
 * stub.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;

public interface OnMarkerClickListener extends IInterface {
	boolean onMarkerClick(zzaa marker) throws RemoteException;
}
