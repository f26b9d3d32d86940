package buffers;

import java.nio.ByteBuffer;

/** Stand-in for Glide's ByteBuffer helper: rewinds a buffer to its start. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    public static void rewind(ByteBuffer buffer) {
        buffer.rewind();
    }
}
