package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for Play services' SafeParcelWriter, which the Creators call. Every field is written as a
 * long-form header (id in the low 16 bits, 0xFFFF above, then the size in the next int) followed by
 * the value; with writeNull false a null value writes nothing.
 */
public final class SafeParcelWriter {

    private static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelWriter() {
    }

    /** Starts an object header and returns the position after its size placeholder. */
    public static int beginObjectHeader(Parcel out) {
        return begin(out, OBJECT_HEADER);
    }

    /** Fills in the size of the field or object begun at start. */
    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        write(out, id, value, writeNull, () -> value.writeToParcel(out, flags));
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        write(out, id, value, writeNull, () -> out.writeString(value));
    }

    public static void writeBundle(Parcel out, int id, Bundle value, boolean writeNull) {
        write(out, id, value, writeNull, () -> out.writeBundle(value));
    }

    public static void writeByteArray(Parcel out, int id, byte[] value, boolean writeNull) {
        write(out, id, value, writeNull, () -> out.writeByteArray(value));
    }

    public static void writeStringList(Parcel out, int id, List<String> value, boolean writeNull) {
        write(out, id, value, writeNull, () -> out.writeStringList(value));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value, boolean writeNull) {
        write(out, id, value, writeNull, () -> out.writeTypedList(value));
    }

    /** Writes a sized field; a null value gives an empty field, or none with writeNull false. */
    private static void write(Parcel out, int id, Object value, boolean writeNull, Runnable writer) {
        if (value == null && !writeNull) {
            return;
        }
        // A null sent with writeNull gets this long header with size 0, where Play services writes
        // a short header of size 0; size reads both as an empty field.
        int start = begin(out, id);
        if (value != null) {
            writer.run();
        }
        finishObjectHeader(out, start);
    }

    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }
}
