package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;

import memory.BufferPool;

/** Stand-in for Glide's recyclable buffered stream: a buffered stream whose buffer comes from a BufferPool. */
public final class PooledBufferedInputStream extends BufferedInputStream {
    private final BufferPool pool;

    public PooledBufferedInputStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
    }

    /** Gives the buffer back to the pool; the stream is not read after this. */
    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
