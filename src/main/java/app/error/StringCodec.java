/*
 * Encodes text as UTF-8 bytes; a null text throws because getBytes is called on it.
 */
package app.error;

import java.nio.charset.StandardCharsets;

/**
 * Turns text into the bytes of a body.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
