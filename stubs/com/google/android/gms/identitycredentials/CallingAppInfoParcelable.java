package com.google.android.gms.identitycredentials;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' CallingAppInfoParcelable: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class CallingAppInfoParcelable extends EmptySafeParcelable {

    public static final Creator<CallingAppInfoParcelable> CREATOR = creator(CallingAppInfoParcelable::new, CallingAppInfoParcelable[]::new);
}
