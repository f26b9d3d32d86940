package com.google.android.gms.common.util;

import java.util.Base64;

/** Stand-in for Play services' Base64Utils: encode and decode with one alphabet. */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
