/*
 * Response-side twin of EmptyRequestBody, with the same getEmptyBytes override through
 * StringCodec.
 */
package app.error;

public final class EmptyResponseBody extends BytesPayload {
	public EmptyResponseBody(byte[] body) {
		super(body);
	}

	@Override
	public final byte[] getEmptyBytes() {
		return StringCodec.toBytes("");
	}
}
