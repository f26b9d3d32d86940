/*
 * Wraps a request body as a BytesPayload whose getEmptyBytes is StringCodec's encoding of an empty
 * string.
 */
package app.error;

public final class EmptyRequestBody extends BytesPayload {
	public EmptyRequestBody(byte[] body) {
		super(body);
	}

	@Override
	public final byte[] getEmptyBytes() {
		return StringCodec.toBytes("");
	}
}
