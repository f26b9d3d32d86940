/*
 * Keeps a body as a byte array and leaves the empty-body bytes to each subclass.
 */
package app.error;

/**
 * A body held as bytes; each subclass gives the bytes of its empty body.
 */
public abstract class BytesPayload {
    public final byte[] body;

    protected BytesPayload(byte[] body) {
        this.body = body;
    }

    public abstract byte[] getEmptyBytes();
}
