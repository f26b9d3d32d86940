/*
 * Robolectric test that ContextInfoFactory and DefaultProviderFactory build a fresh object from
 * their providers on every zzb call.
 */
package ads.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsFactoriesTest {

    @Test
    public void factoriesBuildANewObjectFromTheirProvidersOnEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        // The version-info provider is a constructor reference, so each call to it yields a new
        // VersionInfoParcel, while the context provider keeps returning the one context.
        ContextInfoFactory factory = ContextInfoFactory.create(() -> context, VersionInfoParcel::new);
        ContextInfo first = factory.zzb();
        ContextInfo second = factory.zzb();
        assertSame(context, first.context);
        assertSame(context, second.context);
        assertNotSame(first.versionInfo, second.versionInfo);

        DefaultProviderFactory shared = DefaultProviderFactory.getInstance();
        // getInstance returns one shared factory, yet its zzb must still give distinct objects.
        assertSame(shared, DefaultProviderFactory.getInstance());
        assertNotSame(shared.zzb(), shared.zzb());
    }
}
