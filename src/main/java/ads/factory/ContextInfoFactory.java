package ads.factory;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

import androidx.annotation.NonNull;

/**
 * Factory for {@link AppResourceIds} class.
 */
public final class ContextInfoFactory implements zzikg<AppResourceIds> {
    public final zzikp contextProvider;
    public final zzikp versionInfoProvider;

    /**
     * The fields are raw zzikp, so zzb must cast what each provider returns. create is the typed
     * entry point.
     */
    public ContextInfoFactory(zzikp contextProvider, zzikp versionInfoProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
    }

    public static ContextInfoFactory create(zzikp<Context> contextProvider, zzikp<VersionInfoParcel> versionInfoProvider) {
        return new ContextInfoFactory(contextProvider, versionInfoProvider);
    }

    @NonNull
    public static AppResourceIds createInstance(@NonNull Context context, @NonNull VersionInfoParcel versionInfoParcel) {
        return new AppResourceIds(context, versionInfoParcel);
    }

    /**
     * Resolves both providers on every call and builds a new AppResourceIds each time. Nothing is
     * cached here.
     */
    @Override
    @NonNull
    public AppResourceIds zzb() {
        return createInstance((Context) this.contextProvider.zzb(), (VersionInfoParcel) this.versionInfoProvider.zzb());
    }
}
