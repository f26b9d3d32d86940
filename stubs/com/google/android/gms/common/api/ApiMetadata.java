package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' ApiMetadata: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class ApiMetadata extends EmptySafeParcelable {

    public static final Creator<ApiMetadata> CREATOR = creator(ApiMetadata::new, ApiMetadata[]::new);
}
