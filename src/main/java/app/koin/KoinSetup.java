package app.koin;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.dsl.KoinApplicationKt;

import kotlin.collections.CollectionsKt;

/**
 * Holds the application context and the lazily created Koin instance.
 */

public final class KoinSetup {

    @NotNull
    public static final KoinSetup instance = new KoinSetup();
    /**
     * LazyKt.lazy synchronizes by default, so concurrent first accesses build Koin only once.
     */
    @NotNull
    public static final Lazy<Koin> koin = LazyKt.lazy(KoinLazyInit.instance);
    public static Context appContext;

    public static final Context getAppContext() {
        return KoinSetup.appContext;
    }

    /**
     * Returns the Koin instance, creating it on first access.
     */
    @NotNull
    public final Koin getKoin() {
        // The first call builds Koin, which needs appContext already set; later calls return the
        // same instance.
        return koin.getValue();
    }

    /**
     * Creates the Koin application and returns its Koin instance.
     */

    public static final class KoinLazyInit extends Lambda<Koin> implements Function0<Koin> {
        public static final KoinLazyInit instance = new KoinLazyInit();

        public KoinLazyInit() {
            super(0);
        }

        @Override
        @NotNull
        public final Koin invoke() {
            return KoinApplicationKt.koinApplication(KoinAppConfig.instance).getKoin();
        }

        /**
         * Installs the Android logger, the application context and the Koin modules.
         */
        public static final class KoinAppConfig extends Lambda implements Function1 {
            public static final KoinAppConfig instance = new KoinAppConfig();

            public KoinAppConfig() {
                super(1);
            }

            public final void configure(@NotNull KoinApplication koinApplication) {
                Intrinsics.checkNotNullParameter(koinApplication, "$this$koinApplication");
                // Level.NONE keeps Koin's Android logger silent.
                KoinExtKt.androidLogger(koinApplication, Level.NONE);
                Context context = getAppContext();
                // the context must have been set through setAppContext before Koin is created
                if (context == null) {
                    // This call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                }
                KoinExtKt.androidContext(koinApplication, context);
                // The module getters run here, at first Koin access, not at class load.
                koinApplication.modules(CollectionsKt.listOf(new Module[]{PrimaryModule.getModule(), SecondaryModule.getModule()}));
            }

            @Override
            public Object invoke(Object o) {
                // The argument is the KoinApplication being configured; the Unit result is
                // discarded.
                configure((KoinApplication) o);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Set the application context to be used by Koin.
     *
     * @param context A context whose application context is kept.
     */
    public final synchronized void setAppContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Keeps the application context, not the given one, so a short-lived context such as an
        // Activity is not retained.
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        KoinSetup.appContext = appContext;
    }
}
