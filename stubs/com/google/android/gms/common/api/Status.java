package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

/** Stand-in for Play services' Status: a Parcelable that the identity-credential binders pass on; it carries no fields here. */
public final class Status extends EmptySafeParcelable {

    public static final Creator<Status> CREATOR = creator(Status::new, Status[]::new);
}
