/*
 * Tests the Parcelable CREATORs of the identity-credential data classes. Each sample is written to
 * a parcel, read back through the class's public static CREATOR, which is found by reflection, and
 * compared with the original through the recursive same helper. Parcels are then built by hand
 * with SafeParcelWriter to check default values for absent fields, skipping of unknown fields,
 * null fields and a broken header. The read helper rewinds every parcel before decoding, and each
 * decode must use up exactly the bytes that were written.
 */
package credential.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.identitycredentials.*;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorsTest {

    /**
     * One receiver with no handler, shared by the requests that carry one. The copies read back
     * are compared only by the binder they write.
     */
    static final ResultReceiver RECEIVER = new ResultReceiver(null);

    /**
     * Writes the receiver into a new parcel and reads the strong binder back, so two receivers
     * count as equal exactly when they write the same binder.
     */
    static IBinder binder(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel.readStrongBinder();
    }

    /**
     * Every sample bundle holds its value under key k, which is the only key that same compares.
     */
    static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    /** Compares two values field by field through the data classes' getters. */
    static void same(Object a, Object b) throws Exception {
        // Bundle has no value equality, so only the k entries are compared. A null a matches none
        // of the instanceof tests and falls to the final assertEquals, so it passes only when b is
        // null too.
        if (a instanceof Bundle) {
            assertEquals(((Bundle) a).getString("k"), ((Bundle) b).getString("k"));
        } else if (a instanceof byte[]) {
            assertArrayEquals((byte[]) a, (byte[]) b);
        } else if (a instanceof List) {
            assertEquals(((List<?>) a).size(), ((List<?>) b).size());
            // Recurses element by element, so lists of data classes and lists of strings are
            // compared under the same rules.
            for (int i = 0; i < ((List<?>) a).size(); i++) same(((List<?>) a).get(i), ((List<?>) b).get(i));
        } else if (a instanceof ResultReceiver) { // the copy carries the original's binder
            // ResultReceiver has no value equality of its own, so equal written binders is the
            // test.
            assertEquals(binder((ResultReceiver) a), binder((ResultReceiver) b));
        } else if (a instanceof SafeParcelable) {
            assertEquals(a.getClass(), b.getClass());
            // Every no-argument method the class declares is called on both objects and the
            // results are compared recursively. Methods inherited from a superclass are not
            // visited.
            for (Method getter : a.getClass().getDeclaredMethods()) {
                if (getter.getParameterCount() == 0) same(getter.invoke(a), getter.invoke(b));
            }
        } else {
            assertEquals(a, b);
        }
    }

    /**
     * Rewinding to position 0 lets one parcel be decoded more than once, which the default-values
     * test does with two different CREATORs.
     */
    static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void everyTypeRoundTripsFieldByField() throws Exception {
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        // option is reused inside the GetCredentialRequest list. The second option there has null
        // bundles, which checks that null Bundle fields survive the round trip, because same
        // compares null with null through assertEquals.
        CredentialOption option = new CredentialOption("s1", bundle("b1"), bundle("b2"), "s2", "s3", "s4");
        SafeParcelable[] samples = {
                new CreateCredentialHandle(pendingIntent, new CreateCredentialResponse("s1", bundle("b1"))),
                new CreateCredentialRequest("s1", bundle("b1"), bundle("b2"), "s2", "s3", RECEIVER),
                new CreateCredentialResponse("s1", bundle("b1")),
                new Credential("s1", bundle("b1")),
                option,
                new CredentialTransferCapabilities(bundle("b1")),
                new ExportCredentialsToDeviceSetupRequest(Uri.parse("content://a/1"), bundle("b1")),
                new ExportCredentialsToDeviceSetupResponse(bundle("b1")),
                new GetCredentialRequest(Arrays.asList(option, new CredentialOption("t1", null, null, "t2", "t3", "t4")),
                        bundle("b1"), "s1", RECEIVER),
                new GetCredentialResponse(new Credential("s1", bundle("b1"))),
                new GetCredentialTransferCapabilitiesRequest(bundle("b1")),
                new RegisterExportResponse(),
                new RegistrationRequest(new byte[] {1}, new byte[] {2}, "s1", "s2", Arrays.asList("l1", "l2"), "s3", "s4"),
                new RegistrationResponse(),
                new SignalCredentialStateRequest("s1", "s2", bundle("b1")),
                new SignalCredentialStateResponse(),
        };
        // Each sample gets its own parcel, so bytes left over from one type cannot be hidden by
        // the next one.
        for (SafeParcelable sample : samples) {
            Parcel parcel = Parcel.obtain();
            sample.writeToParcel(parcel, 0);
            // getField finds only public fields, so a class without a public static CREATOR fails
            // here with NoSuchFieldException.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) sample.getClass().getField("CREATOR").get(null);
            same(sample, read(parcel, creator));
            // After the read, position equal to size means the CREATOR used up every byte the
            // writer produced and did not stop early.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
        }
    }

    @Test
    public void absentFieldsKeepTheReadersDefaults() {
        Parcel parcel = Parcel.obtain();
        // A header with nothing between begin and finish is a valid object with no fields, so
        // every value below has to come from the reader's own defaults.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
        CredentialOption option = read(parcel, CredentialOption.CREATOR);
        // For CredentialOption the string fields default to an empty string and the bundle fields
        // to null.
        assertEquals(Arrays.asList("", "", "", null, null, null),
                Arrays.asList(option.getType(), option.getRequestType(), option.getProtocolType(), option.getRequestMatcher(), option.getCredentialRetrievalData(), option.getCandidateQueryData()));
        // The same empty object is decoded again as a different type; this works because read
        // rewinds the parcel first.
        RegistrationRequest request = read(parcel, RegistrationRequest.CREATOR);
        // Protocol types default to an empty list while credentials stays null, so callers of
        // these two getters face different kinds of empty.
        assertEquals(Collections.emptyList(), request.getProtocolTypes());
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(request.getType(), request.getRequestType(), request.getId(), request.getIntentAction()));
        assertNull(request.getCredentials());
    }

    @Test
    public void unknownFieldsAreSkippedAndNullFieldsReadAsNull() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Credential does not read field 9. Writing it first forces the reader to skip its full
        // length before it reaches fields 1 and 2.
        SafeParcelWriter.writeBundle(parcel, 9, bundle("junk"), false);
        SafeParcelWriter.writeString(parcel, 1, "s1", false);
        // The last argument set to true writes field 2 as present but null, and it must read back
        // as null rather than as an empty bundle.
        SafeParcelWriter.writeBundle(parcel, 2, null, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        Credential credential = read(parcel, Credential.CREATOR);
        assertEquals("s1", credential.getType());
        assertNull(credential.getData());
        // Reaching the end shows that the skipped unknown field was measured correctly.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void wrongObjectHeaderIsRefused() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // The header starts at position 0, so the next write replaces its first int.
        parcel.setDataPosition(0);
        // Only the header's first int is changed and the rest of the object is left as written, so
        // the reader must reject the object from its header alone.
        parcel.writeInt(0xFFFF0000 | 1);
        // Any RuntimeException passes, so the exact exception type is not pinned down.
        assertThrows(RuntimeException.class, () -> read(parcel, Credential.CREATOR));
    }
}
