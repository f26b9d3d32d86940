/*
 * Produces ContextInfo values built from a Context and a VersionInfoParcel. createInstance builds
 * one directly from values the caller already has. create and the constructor instead wrap two
 * providers that are only consulted when zzb runs.
 */
package ads.factory;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzikg;
import com.google.android.gms.internal.ads.zzikp;

import androidx.annotation.NonNull;

/**
 * Factory for {@link ContextInfo} class.
 */
public final class ContextInfoFactory implements zzikg<ContextInfo> {
    public final zzikp<Context> contextProvider;
    public final zzikp<VersionInfoParcel> versionInfoProvider;

    /**
     * Only stores the providers and calls neither, so a provider whose value is not ready yet can
     * still be passed in here.
     */
    public ContextInfoFactory(zzikp<Context> contextProvider, zzikp<VersionInfoParcel> versionInfoProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
    }

    public static ContextInfoFactory create(zzikp<Context> contextProvider, zzikp<VersionInfoParcel> versionInfoProvider) {
        return new ContextInfoFactory(contextProvider, versionInfoProvider);
    }

    @NonNull
    public static ContextInfo createInstance(@NonNull Context context, @NonNull VersionInfoParcel versionInfoParcel) {
        return new ContextInfo(context, versionInfoParcel);
    }

    /**
     * Resolves both providers on every call and builds a new ContextInfo each time. Nothing is
     * cached here.
     */
    @Override
    @NonNull
    public ContextInfo zzb() {
        return createInstance(this.contextProvider.zzb(), this.versionInfoProvider.zzb());
    }
}
