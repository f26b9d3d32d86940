/*
 * Binder callback for taps on the my-location button; an implementation answers each tap with a
 * boolean.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationButtonClickListener extends IInterface {
	/**
	 * The returned boolean is written back to the remote caller in the reply.
	 */
	boolean onMyLocationButtonClick() throws RemoteException;
}
