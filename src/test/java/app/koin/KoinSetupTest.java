/*
 * Checks the KoinSetup singleton. Without a context, getKoin throws. Once setAppContext is given a
 * context wrapper, the Koin built from it is returned by every later call, including calls through
 * KoinAware.Helper.
 */
package app.koin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.logger.Level;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Koin is built once, on first use after the context is set, and shared by every KoinAware. */
@RunWith(RobolectricTestRunner.class)
public class KoinSetupTest {

    @Test
    public void buildsOneKoinWithTheApplicationContext() {
        // Clearing the static field first keeps the test independent of earlier setup; reading the
        // unset property then throws UninitializedPropertyAccessException.
        KoinSetup.appContext = null;
        assertThrows(UninitializedPropertyAccessException.class, KoinSetup.instance::getKoin);

        Application app = RuntimeEnvironment.getApplication();
        KoinSetup.instance.setAppContext(new ContextWrapper(app));
        Koin koin = KoinSetup.instance.getKoin();
        assertSame(koin, KoinAware.Helper.getKoin(KoinSetup.instance::getKoin));
        assertSame(koin, KoinSetup.instance.getKoin());
        // The Context bound in Koin is the application itself, not the wrapper passed in.
        assertSame(app, koin.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
        // Logging is switched off entirely.
        assertEquals(Level.NONE, koin.getLogger().getLevel());
    }
}
