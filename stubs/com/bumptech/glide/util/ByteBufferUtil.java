package com.bumptech.glide.util;

import java.nio.ByteBuffer;

/** Stand-in for Glide's ByteBufferUtil: rewinds a buffer to its start. */
public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    public static void rewind(ByteBuffer buffer) {
        buffer.rewind();
    }
}
