/*
 * Holds an error's type and message as two immutable strings.
 */
package credential.parcel;

import androidx.annotation.NonNull;

/** An error from `createCredential`: its type and a message. */
public final class CreateCredentialError {

  @NonNull private final String type;
  @NonNull private final String message;

  public CreateCredentialError(@NonNull String type, @NonNull String message) {
    this.type = type;
    this.message = message;
  }

  @NonNull
  public String getType() {
    return type;
  }

  @NonNull
  public String getMessage() {
    return message;
  }
}
