/*
 * Wraps the binder of a remote map delegate under the IGoogleMapDelegate descriptor and adds no
 * calls of its own.
 */
package maps.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/**
 * Client side of a map delegate that lives in another process.
 */
public final class GoogleMapDelegateProxy extends zza implements GoogleMapDelegate {
	public GoogleMapDelegateProxy(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
	}
}
