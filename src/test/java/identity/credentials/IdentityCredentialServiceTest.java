/*
 * Tests the identity-credential binder wiring in both directions. A local Binder receives the
 * proxy's transactions in place of the service and checks that each call writes the interface
 * token, the callbacks binder, the request and the ApiMetadata, in that order, under the expected
 * code. The other tests build parcels the way the service would and transact them on the callbacks
 * stub. Codes 1 to 15 must each reach their handler with a decoded status and result, trailing
 * bytes must be refused, and an unknown code must go unhandled. Every handler writes into the
 * shared status and result fields.
 */
package identity.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.*;
import com.google.android.gms.internal.identity_credentials.zzc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityCredentialServiceTest {

    /**
     * Interface descriptors written as the token at the start of each call; enforceInterface and
     * the stubs check against them.
     */
    static final String SERVICE = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    static final String CALLBACKS = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks";

    /**
     * The last status and result given to any handler, overwritten by each delivered call.
     */
    Status status;
    Object result;

    final IdentityCredentialCallbacks.IdentityCredentialCallbacksStub callbacks =
            new IdentityCredentialCallbacks.IdentityCredentialCallbacksStub() {
        // All fifteen handlers pass through got, so a test only has to read these two fields after
        // a transaction.
        void got(Status s, Object r) { status = s; result = r; }
        @Override public void onPendingGetCredentialResult(Status s, PendingGetCredentialHandle r) { got(s, r); }
        @Override public void onRegistrationResult(Status s, RegistrationResponse r) { got(s, r); }
        @Override public void onClearRegistryResult(Status s, ClearRegistryResponse r) { got(s, r); }
        @Override public void onPendingImportCredentialsResult(Status s, PendingImportCredentialsHandle r) { got(s, r); }
        @Override public void onRegisterExportResult(Status s, RegisterExportResponse r) { got(s, r); }
        @Override public void onCreateCredentialResult(Status s, CreateCredentialResponse r) { got(s, r); }
        @Override public void onPendingCreateCredentialResult(Status s, CreateCredentialHandle r) { got(s, r); }
        @Override public void onRegisterCreationOptionsResult(Status s, RegisterCreationOptionsResponse r) { got(s, r); }
        @Override public void onClearCredentialStateResult(Status s, ClearCredentialStateResponse r) { got(s, r); }
        @Override public void onSignalCredentialStateResult(Status s, SignalCredentialStateResponse r) { got(s, r); }
        @Override public void onClearExportResult(Status s, ClearExportResponse r) { got(s, r); }
        @Override public void onImportCredentialsResult(Status s, ImportCredentialsForDeviceSetupResponse r) { got(s, r); }
        @Override public void onExportCredentialsResult(Status s, ExportCredentialsToDeviceSetupResponse r) { got(s, r); }
        @Override public void onCredentialTransferCapabilities(Status s, CredentialTransferCapabilities r) { got(s, r); }
        @Override public void onClearCreationOptionsResult(Status s, ClearCreationOptionsResponse r) { got(s, r); }
    };

    @Test
    public void proxyWritesEachRequestWithItsCode() throws Exception {
        // Indexed by transaction code: entry n is the CREATOR for the request sent with code n,
        // and null marks codes this test never sends.
        Parcelable.Creator[] byCode = {null, GetCredentialRequest.CREATOR, RegistrationRequest.CREATOR,
                ClearRegistryRequest.CREATOR, ImportCredentialsRequest.CREATOR, RegisterExportRequest.CREATOR,
                CreateCredentialRequest.CREATOR, null, RegisterCreationOptionsRequest.CREATOR,
                ClearCredentialStateRequest.CREATOR, SignalCredentialStateRequest.CREATOR, null, null, null, null,
                ClearCreationOptionsRequest.CREATOR};
        List<Object> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(SERVICE);
                // assertSame holds because, inside one process, the local stub's binder reads back
                // from the parcel as the same object.
                assertSame(callbacks, data.readStrongBinder());
                seen.add(code);
                // Reading the request and then the metadata, and finding no data left, pins down
                // the proxy's argument order and shows it writes nothing extra.
                assertNotNull(zzc.zza(data, byCode[code]));
                assertNotNull(zzc.zza(data, ApiMetadata.CREATOR));
                assertEquals(0, data.dataAvail());
                // The proxy reads an exception header from the reply, so a no-exception marker is
                // written even though no result follows.
                reply.writeNoException();
                return true;
            }
        };
        IdentityCredentialService service = IdentityCredentialService.IdentityCredentialServiceStub.asInterface(remote);
        ApiMetadata metadata = new ApiMetadata();
        // The requests use the smallest valid arguments; only that each one decodes non-null is
        // checked, not what it contains.
        service.getCredential(callbacks, new GetCredentialRequest(Collections.emptyList(), null, "s", null), metadata);
        service.register(callbacks, new RegistrationRequest(null, null, "a", "b", Collections.emptyList(), "c", "d"), metadata);
        service.clearRegistry(callbacks, new ClearRegistryRequest(), metadata);
        service.importCredentials(callbacks, new ImportCredentialsRequest(), metadata);
        service.registerExport(callbacks, new RegisterExportRequest(), metadata);
        service.createCredential(callbacks, new CreateCredentialRequest("a", null, null, "b", "c", null), metadata);
        service.registerCreationOptions(callbacks, new RegisterCreationOptionsRequest(), metadata);
        service.clearCreationOptions(callbacks, new ClearCreationOptionsRequest(), metadata);
        service.signalCredentialState(callbacks, new SignalCredentialStateRequest("a", "b", null), metadata);
        service.clearCredentialState(callbacks, new ClearCredentialStateRequest(), metadata);

        // The codes follow the order of the calls, which shows that clearCreationOptions uses 15
        // and that signalCredentialState and clearCredentialState use 10 and 9, out of numeric
        // order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 8, 15, 10, 9), seen);
    }

    /**
     * Writes the token, a Status, the result and, optionally, one extra int, then transacts on the
     * stub. Returns false when the stub does not handle the code.
     */
    boolean send(int code, Parcelable value, boolean trailing) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        zzc.zzb(data, new Status());
        zzc.zzb(data, value);
        if (trailing) data.writeInt(7);
        Parcel reply = Parcel.obtain();
        boolean handled = callbacks.transact(code, data, reply, 0);
        // The reply must be rewound before it is read. For an unhandled code the reply is empty,
        // readException reads 0 as no exception, and send still returns false.
        reply.setDataPosition(0);
        reply.readException();
        return handled;
    }

    @Test
    public void callbacksStubDecodesEachCode() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Listed in code order, so results[code - 1] is the object that code carries and the loop
        // can check the class the handler received.
        Parcelable[] results = {
                new PendingGetCredentialHandle(), new RegistrationResponse(), new ClearRegistryResponse(),
                new PendingImportCredentialsHandle(), new RegisterExportResponse(), new CreateCredentialResponse("c", bundle),
                new CreateCredentialHandle(null, new CreateCredentialResponse("h", null)), new RegisterCreationOptionsResponse(),
                new ClearCredentialStateResponse(), new SignalCredentialStateResponse(), new ClearExportResponse(),
                new ImportCredentialsForDeviceSetupResponse(), new ExportCredentialsToDeviceSetupResponse(bundle),
                new CredentialTransferCapabilities(bundle), new ClearCreationOptionsResponse()};
        for (int code = 1; code <= 15; code++) {
            // status is cleared first, so a code that never reaches a handler cannot pass on the
            // status left by the last iteration.
            status = null;
            send(code, results[code - 1], false);
            assertNotNull(status);
            assertEquals(results[code - 1].getClass(), result.getClass());
        }
        // The class check would pass with empty objects, so three results with content are sent
        // again and their fields are read: a response's type and bundle, a handle's nested
        // response, and a capabilities bundle.
        send(6, results[5], false);
        assertEquals(Arrays.asList("c", "v"), Arrays.asList(((CreateCredentialResponse) result).getType(),
                ((CreateCredentialResponse) result).getData().getString("k")));
        send(7, results[6], false);
        assertEquals("h", ((CreateCredentialHandle) result).getCreateCredentialResponse().getType());
        send(14, results[13], false);
        assertEquals("v", ((CredentialTransferCapabilities) result).getData().getString("k"));
    }

    @Test
    public void callbacksStubRefusesTrailingBytesAndUnknownCodes() throws Exception {
        // One int after a complete result must make the stub throw instead of ignoring the
        // leftover data.
        assertThrows(BadParcelableException.class, () -> send(2, new RegistrationResponse(), true));
        // 16 is one past the last handled code, so transact reports the call as not handled.
        assertFalse(send(16, new RegistrationResponse(), false));
    }
}
