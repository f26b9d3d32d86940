package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream whose buffer comes from an ArrayPool. */
public final class RecyclableBufferedInputStream extends BufferedInputStream {
    private final ArrayPool byteArrayPool;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(64 * 1024);
    }

    /** Gives the buffer back to the pool; the stream is not read after this. */
    public synchronized void release() {
        if (buf != null) {
            byteArrayPool.put(buf);
            buf = null;
        }
    }
}
