/*
 * Checked exception that carries only an integer code, set once through a public final field.
 */
package app.error;

public final class CodeException extends Exception {
	public final int code;

	public CodeException(int code) {
		this.code = code;
	}
}
