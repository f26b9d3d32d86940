/*
 * Sends every provider-service call and every callback through a Stub.Proxy wrapped around a local
 * Stub, so each call is encoded into a parcel and decoded again before its override runs. The
 * overrides record a short value taken from the decoded arguments, plus the callback object they
 * received, in the shared got list. That list is then compared, in call order, with what was sent.
 * The first half covers the five service calls; the second half covers each callback's response
 * and error paths.
 */
package identity.credentials.provider;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.identitycredentials.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialProviderServiceTest {

    /**
     * Shared record of what each override saw, in arrival order; it is cleared between the two
     * halves.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Adds two entries per service call, a call:value string and then the callback, so the
     * expected list alternates between the two.
     */
    void got(String call, Object value, IInterface callback) {
        got.add(call + ":" + value);
        got.add(callback);
    }

    @Test
    public void proxyCarriesEachCallToTheStubAndEachResultBack() throws Exception {
        CredentialProviderService.Stub service = new CredentialProviderService.Stub() {
            // Each override records a field that differs from call to call, so a call sent to the
            // wrong method, or decoded from the wrong fields, shows up as a different entry.
            @Override public void createCredential(CreateCredentialRequest r, CallingAppInfoParcelable i, CreateCredentialCallbacks c) { got("create", r.getType(), c); }
            @Override public void signalCredentialState(SignalCredentialStateRequest r, CallingAppInfoParcelable i, SignalCredentialStateCallbacks c) { got("signal", r.getType(), c); }
            // The import request has nothing set, so this override records whether the app info
            // arrived non-null instead.
            @Override public void importCredentials(ImportCredentialsForDeviceSetupRequest r, CallingAppInfoParcelable i, ImportCredentialsCallbacks c) { got("import", i != null, c); }
            @Override public void exportCredentials(ExportCredentialsToDeviceSetupRequest r, CallingAppInfoParcelable i, ExportCredentialsCallbacks c) { got("export", r.getData().getString("k"), c); }
            @Override public void getCredentialTransferCapabilities(GetCredentialTransferCapabilitiesRequest r, CallingAppInfoParcelable i, CredentialTransferCapabilitiesCallbacks c) { got("transfer", r.getData().getString("k"), c); }
        };
        CreateCredentialCallbacks.Stub create = new CreateCredentialCallbacks.Stub() {
            // Error callbacks record the type and message joined together, so both strings must
            // arrive, in order.
            @Override public void onError(String type, String message) { got.add(type + message); }
            @Override public void onResponse(CreateCredentialResponse r) { got.add(r.getType()); }
            // Appends whether the PendingIntent arrived non-null to the response type, so the
            // expected entry is waittrue.
            @Override public void onPendingResponse(CreateCredentialResponse r, PendingIntent p) { got.add(r.getType() + (p != null)); }
        };
        SignalCredentialStateCallbacks.Stub signal = new SignalCredentialStateCallbacks.Stub() {
            @Override public void onSignalResponse(SignalCredentialStateResponse r) { got.add("signalled"); }
            @Override public void onError(String type, String message) { got.add(type + message); }
        };
        ImportCredentialsCallbacks.Stub imports = new ImportCredentialsCallbacks.Stub() {
            @Override public void onImportResponse(ImportCredentialsForDeviceSetupResponse r) { got.add("imported"); }
            @Override public void onError(String type, String message) { got.add(type + message); }
        };
        ExportCredentialsCallbacks.Stub export = new ExportCredentialsCallbacks.Stub() {
            @Override public void onExportResponse(ExportCredentialsToDeviceSetupResponse r) { got.add(r.getData().getString("k")); }
            @Override public void onError(String type, String message) { got.add(type + message); }
        };
        CredentialTransferCapabilitiesCallbacks.Stub transfer = new CredentialTransferCapabilitiesCallbacks.Stub() {
            @Override public void onCapabilities(CredentialTransferCapabilities r) { got.add(r.getData().getString("k")); }
            @Override public void onError(String type, String message) { got.add(type + message); }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // One empty app info is passed to every call; only the import override looks at it.
        CallingAppInfoParcelable info = new CallingAppInfoParcelable();

        // The proxy writes each call into a parcel and transacts it on service, whose decoding
        // runs in this thread and calls the overrides above.
        CredentialProviderService proxy = new CredentialProviderService.Stub.Proxy(service);
        proxy.createCredential(new CreateCredentialRequest("type", null, null, "b", "c", null), info, create);
        proxy.signalCredentialState(new SignalCredentialStateRequest("sig", "b", null), info, signal);
        proxy.importCredentials(new ImportCredentialsForDeviceSetupRequest(), info, imports);
        proxy.exportCredentials(new ExportCredentialsToDeviceSetupRequest(null, bundle), info, export);
        proxy.getCredentialTransferCapabilities(new GetCredentialTransferCapabilitiesRequest(bundle), info, transfer);
        // The callback entries are the same Stub objects created above, so each override received
        // the caller's own callback object and not a new wrapper around it.
        assertEquals(Arrays.asList("create:type", create, "signal:sig", signal, "import:true", imports,
                "export:v", export, "transfer:v", transfer), got);

        got.clear();
        // A real PendingIntent gives onPendingResponse something to carry; the override only
        // checks that it is non-null after the trip.
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        // A new Proxy for each call is enough because a Proxy holds only the binder it wraps. Each
        // response or error is encoded and decoded once on the way.
        new CreateCredentialCallbacks.Stub.Proxy(create).onResponse(new CreateCredentialResponse("done", null));
        new CreateCredentialCallbacks.Stub.Proxy(create).onError("t1", "m1");
        new CreateCredentialCallbacks.Stub.Proxy(create).onPendingResponse(new CreateCredentialResponse("wait", null), pendingIntent);
        new SignalCredentialStateCallbacks.Stub.Proxy(signal).onSignalResponse(new SignalCredentialStateResponse());
        new SignalCredentialStateCallbacks.Stub.Proxy(signal).onError("t2", "m2");
        new ImportCredentialsCallbacks.Stub.Proxy(imports).onImportResponse(new ImportCredentialsForDeviceSetupResponse());
        new ImportCredentialsCallbacks.Stub.Proxy(imports).onError("t3", "m3");
        // The export and capabilities overrides record the bundle's k value, which shows the
        // bundle contents survived.
        new ExportCredentialsCallbacks.Stub.Proxy(export).onExportResponse(new ExportCredentialsToDeviceSetupResponse(bundle));
        new ExportCredentialsCallbacks.Stub.Proxy(export).onError("t4", "m4");
        new CredentialTransferCapabilitiesCallbacks.Stub.Proxy(transfer).onCapabilities(new CredentialTransferCapabilities(bundle));
        new CredentialTransferCapabilitiesCallbacks.Stub.Proxy(transfer).onError("t5", "m5");
        // The entries match the call order one for one because each local transact finishes before
        // the next call starts.
        assertEquals(Arrays.asList("done", "t1m1", "waittrue", "signalled", "t2m2", "imported", "t3m3", "v", "t4m4",
                "v", "t5m5"), got);
    }
}
