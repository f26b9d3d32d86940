/*
 * Exercises the Maps listener and delegate binders without a map. The call helper writes a parcel
 * the way a remote caller would and transacts it on a stub, while Binder subclasses written here
 * act as the remote delegates that proxies talk to. The tests check how each stub decodes its
 * arguments and writes its reply, whether a received binder becomes a proxy or an existing local
 * object, and that proxies send the right codes and rethrow exceptions from the reply. Handlers
 * append what they see to the shared calls list, and remoteOf turns decoded proxies into strings
 * so the list can be compared.
 */
package maps.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.dynamic.IObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class MapsBindersTest {
    /**
     * Every handler appends here in call order; the final size check relies on refused calls
     * adding nothing.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * A plain Binder with no interface attached, so a stub that decodes it has to wrap it in a
     * proxy; remoteOf recognises that proxy by this binder.
     */
    private final IBinder remote = new Binder();

    /** Sends one call to a stub as a remote caller would; null when the stub does not handle the code. */
    private static Parcel call(IInterface stub, int code, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token comes from the stub's own descriptor, so call works for any stub without
        // naming its interface.
        data.writeInterfaceToken(stub.asBinder().getInterfaceDescriptor());
        args.accept(data);
        // transact returns false for an unknown code, and the reply must then be empty, showing
        // nothing was written before the code was rejected.
        if (!stub.asBinder().transact(code, data, reply, 0)) {
            assertEquals(0, reply.dataSize());
            return null;
        }
        // Rethrows any exception the stub wrote into the reply, and leaves the reply positioned at
        // the result for the caller.
        reply.readException();
        return reply;
    }

    /**
     * null stays null, anything built over the test's remote binder becomes the string remote, and
     * anything else is kept unchanged, so an unexpected object shows up in calls as itself.
     */
    private Object remoteOf(IInterface decoded) {
        return decoded == null ? null : decoded.asBinder() == remote ? "remote" : decoded;
    }

    @Test
    public void listenerStubsDecodeCallsAndWriteReplies() throws RemoteException {
        OnMapReadyCallbackStub mapReady = new OnMapReadyCallbackStub() {
            public void onMapReady(GoogleMapDelegate delegate) {
                // Only a GoogleMapDelegateProxy goes through remoteOf. A null delegate fails
                // instanceof and is recorded as null, which the second call below expects for a
                // null binder.
                calls.add(delegate instanceof GoogleMapDelegateProxy ? remoteOf(delegate) : delegate);
            }
        };
        call(mapReady, 1, p -> p.writeStrongBinder(remote));
        call(mapReady, 1, p -> p.writeStrongBinder(null));
        OnMarkerClickListenerStub click = new OnMarkerClickListenerStub() {
            public boolean onMarkerClick(zzaa marker) {
                // List.add returns true, so the handler answers true and the reply carries 1, the
                // boolean written as an int.
                return calls.add(remoteOf(marker));
            }
        };
        assertEquals(1, call(click, 1, p -> p.writeStrongBinder(remote)).readInt());
        OnMarkerDragListenerStub drag = new OnMarkerDragListenerStub() {
            public void onMarkerDragStart(zzaa marker) { calls.add("start " + remoteOf(marker)); }
            public void onMarkerDrag(zzaa marker) { calls.add("drag " + remoteOf(marker)); }
            public void onMarkerDragEnd(zzaa marker) { calls.add("end " + remoteOf(marker)); }
        };
        call(drag, 1, p -> p.writeStrongBinder(remote));
        // Codes 1 to 3 go to start, drag and end; code 2 sends a null binder, so the drag handler
        // must receive a null marker.
        call(drag, 2, p -> p.writeStrongBinder(null));
        call(drag, 3, p -> p.writeStrongBinder(remote));
        CameraMoveStartedListenerStub started = new CameraMoveStartedListenerStub() {
            public void onCameraMoveStarted(int reason) { calls.add(reason); }
        };
        call(started, 1, p -> p.writeInt(3));
        call(new CameraMoveListenerStub() {
            public void onCameraMove() { calls.add("move"); }
        }, 1, p -> { });
        call(new CameraMoveCanceledListenerStub() {
            public void onCameraMoveCanceled() { calls.add("canceled"); }
        }, 1, p -> { });
        MyLocationButtonClickListenerStub myLocation = new MyLocationButtonClickListenerStub() {
            // add returns true, so this handler returns false and the reply int must be 0.
            public boolean onMyLocationButtonClick() { return !calls.add("my location"); }
        };
        assertEquals(0, call(myLocation, 1, p -> { }).readInt());
        SnapshotReadyCallbackStub snapshot = new SnapshotReadyCallbackStub() {
            public void onSnapshotBitmap(Bitmap bitmap) { calls.add(bitmap.getWidth()); }
            public void onSnapshotWrapped(IObjectWrapper wrapped) { calls.add("wrapped " + remoteOf(wrapped)); }
        };
        // Code 1 carries a 7 by 5 bitmap and code 2 an object wrapper. The handler records the
        // width, 7, to show the bitmap arrived with its size.
        call(snapshot, 1, p -> zzc.zze(p, Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
        call(snapshot, 2, p -> p.writeStrongBinder(remote));
        // Twelve entries in call order: map ready with a proxy and then with null, the click,
        // three drag events, reason 3, move, cancel, my location, the bitmap width and the
        // wrapper.
        assertEquals(Arrays.asList("remote", null, "remote", "start remote", "drag null", "end remote", 3, "move",
            "canceled", "my location", 7, "wrapped remote"), calls);

        // Unknown codes are left unhandled; trailing bytes are refused before the handler runs.
        assertNull(call(started, 2, p -> p.writeInt(3)));
        // The extra int comes after a complete reason, so the stub must check for leftover bytes
        // instead of stopping once its argument is read.
        assertThrows(BadParcelableException.class, () -> call(started, 1, p -> { p.writeInt(3); p.writeInt(4); }));
        assertThrows(BadParcelableException.class, () -> call(drag, 1, p -> { p.writeStrongBinder(remote); p.writeInt(4); }));
        // Still the twelve entries from the first part, so neither the unknown code nor the two
        // refused parcels added anything.
        assertEquals(12, calls.size());
    }

    @Test
    public void streetViewReadyGivesTheLocalPanoramaOrAProxyTalkingToTheRemoteOne() throws RemoteException {
        List<Integer> codes = new ArrayList<>();
        // Answers as the remote panorama delegate: it enforces the delegate token, records each
        // code, and replies to every call with the int 1, which the proxy reads as true.
        IBinder panorama = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                codes.add(code);
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        StreetViewReadyCallbackStub ready = new StreetViewReadyCallbackStub() {
            public void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate) { calls.add(delegate); }
        };
        // This binder has no local interface, so the handler receives a proxy and each getter
        // below becomes one transaction.
        call(ready, 1, p -> p.writeStrongBinder(panorama));
        StreetViewPanoramaDelegate proxy = (StreetViewPanoramaDelegate) calls.get(0);
        assertTrue(proxy.isStreetNamesEnabled());
        assertTrue(proxy.isUserNavigationEnabled());
        // The codes follow the call order: isStreetNamesEnabled sends 21 and
        // isUserNavigationEnabled sends 14.
        assertEquals(Arrays.asList(21, 14), codes);

        Binder local = new Binder();
        // Attaching the proxy as this binder's local interface under the delegate descriptor makes
        // decoding return that object directly, which is why assertSame holds.
        local.attachInterface(proxy, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
        call(ready, 1, p -> p.writeStrongBinder(local));
        assertSame(proxy, calls.get(1));
    }

    @Test
    public void projectionProxySendsEachCallWithItsCodeAndReadsTheReply() throws RemoteException {
        IBinder point = new Binder();
        List<Integer> codes = new ArrayList<>();
        // One binder serves all three codes. Code 1 turns the point binder into a LatLng, code 2
        // turns that LatLng back into the point, and any other code returns a visible region.
        // Unexpected arguments give null, so a wrong encoding shows up as a failed assertion.
        ProjectionProxy projection = new ProjectionProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                codes.add(code);
                reply.writeNoException();
                if (code == 1) {
                    zzc.zze(reply, data.readStrongBinder() == point ? new LatLng(1.5, -2) : null);
                } else if (code == 2) {
                    LatLng latLng = zzc.zza(data, LatLng.CREATOR);
                    reply.writeStrongBinder(latLng.latitude == 1.5 && latLng.longitude == -2 ? point : null);
                } else {
                    LatLng corner = new LatLng(3, 4);
                    zzc.zze(reply, new VisibleRegion(corner, corner, corner, new LatLng(5, 6)));
                }
                return true;
            }
        });
        // point is a plain Binder, so asInterface wraps it, and the binder side compares the
        // binder it reads, not the wrapper.
        LatLng latLng = projection.fromScreenLocation(IObjectWrapper.Stub.asInterface(point));
        assertEquals(-2, latLng.longitude, 0);
        // The LatLng read back from code 1 is sent as the code 2 argument, which chains the two
        // calls.
        assertSame(point, projection.toScreenLocation(latLng).asBinder());
        // The corners differ only in the last one given, so reading longitude 6 from farRight
        // checks that position was decoded correctly.
        assertEquals(6, projection.getVisibleRegion().farRight.longitude, 0);
        assertEquals(Arrays.asList(1, 2, 3), codes);

        ProjectionProxy failing = new ProjectionProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Every call gets an exception written into its reply, and the proxy must rethrow
                // it with the same type.
                reply.writeException(new IllegalStateException("no map"));
                return true;
            }
        });
        assertThrows(IllegalStateException.class, failing::getVisibleRegion);
    }
}
