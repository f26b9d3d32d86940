package obdeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.identitycredentials.Credential;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelSerializerTest {

    static String names(List<Credential> list) {
        List<String> names = new ArrayList<>();
        for (Credential credential : list) names.add(credential.getType() + credential.getData().getString("k"));
        return String.join(",", names);
    }

    static Credential credential(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("k", name.toUpperCase());
        return new Credential(name, bundle);
    }

    @Test
    public void everyFormGivesBackWhatWasPutIn() {
        Credential one = credential("a");
        List<Credential> list = Arrays.asList(one, credential("b"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        SafeParcelSerializer.putInIntent(one, intent, "one");
        SafeParcelSerializer.putListInIntent(list, intent, "old");
        SafeParcelSerializer.putListBytesInIntent(list, intent, "new");
        SafeParcelSerializer.putListInBundle(list, bundle, "old");
        SafeParcelSerializer.putListBytesInBundle(list, bundle, "new");

        assertEquals("aA,aA,aA", names(Arrays.asList(
                SafeParcelSerializer.fromBytes(SafeParcelSerializer.toBytes(one), Credential.CREATOR),
                SafeParcelSerializer.fromBase64(SafeParcelSerializer.toBase64(one), Credential.CREATOR),
                SafeParcelSerializer.fromIntentExtra(intent, "one", Credential.CREATOR))));
        assertEquals("aA,bB", names(SafeParcelSerializer.listFromBytes(SafeParcelSerializer.listToBytes(list), Credential.CREATOR)));
        assertEquals("aA,bB", names(SafeParcelSerializer.listFromIntentExtra(intent, "old", Credential.CREATOR)));
        assertEquals("aA,bB", names(SafeParcelSerializer.listFromIntentBytes(intent, "new", Credential.CREATOR)));
        assertEquals("aA,bB", names(SafeParcelSerializer.listFromBundle(bundle, "old", Credential.CREATOR)));
        assertEquals("aA,bB", names(SafeParcelSerializer.listFromBundleBytes(bundle, "new", Credential.CREATOR)));
    }

    @Test
    public void missingExtrasAndKeysGiveNull() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        assertNull(SafeParcelSerializer.fromIntentExtra(intent, "x", Credential.CREATOR));
        assertNull(SafeParcelSerializer.listFromIntentExtra(intent, "x", Credential.CREATOR));
        assertNull(SafeParcelSerializer.listFromIntentBytes(intent, "x", Credential.CREATOR));
        assertNull(SafeParcelSerializer.listFromBundle(bundle, "x", Credential.CREATOR));
        assertNull(SafeParcelSerializer.listFromBundleBytes(bundle, "x", Credential.CREATOR));
    }
}
