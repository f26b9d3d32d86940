/*
 * Plain Java listener for create results that receives either a response with its PendingIntent or
 * a CreateCredentialError, with no binder handling.
 */
package identity.credentials.provider;

import android.app.PendingIntent;

import com.google.android.gms.identitycredentials.CreateCredentialResponse;

import androidx.annotation.NonNull;

import credential.parcel.CreateCredentialError;

/** The result listener for `createCredential`. */
public interface CreateCredentialListener {

  void onCreateResponse(
      @NonNull CreateCredentialResponse credentialResponse,
      @NonNull PendingIntent pendingIntent);

  void onError(@NonNull CreateCredentialError error);
}
