/*
 * Holds a context together with its version info, as two public final fields that the constructor
 * sets once.
 */
package ads.factory;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * What {@link ContextInfoFactory} builds: the context and the version info its providers gave.
 */
public final class ContextInfo {
    public final Context context;
    public final VersionInfoParcel versionInfo;

    public ContextInfo(Context context, VersionInfoParcel versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }
}
