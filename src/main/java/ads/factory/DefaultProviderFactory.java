/*
 * Supplies ProviderImpl objects. getInstance returns the shared factory held in FactoryHolder,
 * while create and zzb both build a new ProviderImpl on every call.
 */
package ads.factory;

import com.google.android.gms.internal.ads.zzikg;

import androidx.annotation.NonNull;

/**
 * Factory for {@link ProviderImpl} class.
 */
public final class DefaultProviderFactory implements zzikg<ProviderImpl> {
    @NonNull
    public static DefaultProviderFactory getInstance() {
        return FactoryHolder.INSTANCE;
    }

    @NonNull
    public static ProviderImpl create() {
        return new ProviderImpl();
    }

    @Override
    @NonNull
    public ProviderImpl zzb() {
        return create();
    }
}
