package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' RegisterExportRequest: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class RegisterExportRequest extends EmptySafeParcelable {

    public static final Creator<RegisterExportRequest> CREATOR = creator(RegisterExportRequest::new, RegisterExportRequest[]::new);
}
