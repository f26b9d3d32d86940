package com.google.android.gms.internal.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' internal list helper: zzo copies an iterable into a list. */
public final class zzah {

    private zzah() {
    }

    public static <E> List<E> zzo(Iterable<E> iterable) {
        List<E> list = new ArrayList<>();
        for (E element : iterable) {
            list.add(element);
        }
        return list;
    }
}
