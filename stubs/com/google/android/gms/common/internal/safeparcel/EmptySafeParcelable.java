package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Stand-in helper with no library counterpart: the base of the stand-in Parcelables that carry no
 * fields here. They write nothing, and their Creator makes a new one without reading.
 */
public abstract class EmptySafeParcelable implements SafeParcelable {

    protected static <T> Creator<T> creator(Supplier<T> make, IntFunction<T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return make.get();
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
