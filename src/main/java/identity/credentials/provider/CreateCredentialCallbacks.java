/*
 * Defines the binder contract through which a credential provider reports the outcome of a create
 * request: a response, an error, or a response paired with a PendingIntent. Stub receives incoming
 * transactions, reads each argument from the Parcel in the order Proxy wrote it, and calls the
 * matching abstract method. Proxy does the reverse on the caller's side. Both sides must agree on
 * codes 1 (response), 2 (error) and 3 (pending response) and on the order of arguments.
 */
package identity.credentials.provider;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.identitycredentials.CreateCredentialResponse;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

import androidx.annotation.NonNull;

/** The result listener for `createCredential`. */
public interface CreateCredentialCallbacks extends IInterface {

  void onError(@NonNull String errorType, @NonNull String errorMessage) throws RemoteException;

  void onResponse(@NonNull CreateCredentialResponse credentialResponse) throws RemoteException;

  void onPendingResponse(
      @NonNull CreateCredentialResponse credentialResponse,
      @NonNull PendingIntent pendingIntent) throws RemoteException;

  public abstract static class Stub extends zzb implements CreateCredentialCallbacks {

    public Stub() {
      super("com.google.android.gms.identitycredentials.provider.ICreateCredentialCallbacks");
    }

    @NonNull
    public static CreateCredentialCallbacks asInterface(@NonNull IBinder binder) {
      // A null binder returns null before any lookup is attempted.
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(
          "com.google.android.gms.identitycredentials.provider.ICreateCredentialCallbacks");
      // When queryLocalInterface finds a local implementation, it is used directly and no
      // parceling happens; otherwise the binder is wrapped in a Proxy.
      if (localInterface instanceof CreateCredentialCallbacks) {
        return (CreateCredentialCallbacks) localInterface;
      }
      return new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(
        int transactionId, @NonNull Parcel data, @NonNull Parcel reply, int flags)
        throws RemoteException {
      switch (transactionId) {
        case 1:
          {
            CreateCredentialResponse credentialResponse = zzc.zza(data,
                CreateCredentialResponse.CREATOR);
            // Runs only after every argument is read and just before the callback is invoked.
            enforceNoDataAvail(data);
            onResponse(credentialResponse);
            break;
          }
        case 2:
          {
            String errorType = data.readString();
            String errorMessage = data.readString();
            enforceNoDataAvail(data);
            onError(errorType, errorMessage);
            break;
          }
        case 3:
          {
            CreateCredentialResponse credentialResponse = zzc.zza(data,
                CreateCredentialResponse.CREATOR);
            // The PendingIntent is read after the response because Proxy.onPendingResponse writes
            // them in that order; swapping either side would misread the data.
            PendingIntent pendingIntent = zzc.zza(data,
                PendingIntent.CREATOR);
            enforceNoDataAvail(data);
            onPendingResponse(credentialResponse, pendingIntent);
            break;
          }
        default:
          // Unknown codes return false and skip writeNoException, so the reply stays empty.
          return false;
      }
      // Reached only after a known code was handled; marks the reply as carrying no exception.
      reply.writeNoException();
      return true;
    }

    public static class Proxy extends zza implements CreateCredentialCallbacks {

      public Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.identitycredentials.provider.ICreateCredentialCallbacks");
      }

      @Override
      public void onError(@NonNull String errorType, @NonNull String errorMessage) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(errorType);
        parcel.writeString(errorMessage);
        // Code 2 must match the error case in dispatchTransaction, which reads errorType and then
        // errorMessage in this same order.
        transactAndReadExceptionReturnVoid(2, parcel);
      }

      @Override
      public void onResponse(@NonNull CreateCredentialResponse credentialResponse) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, credentialResponse);
        transactAndReadExceptionReturnVoid(1, parcel);
      }

      @Override
      public void onPendingResponse(
          @NonNull CreateCredentialResponse credentialResponse,
          @NonNull PendingIntent pendingIntent) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, credentialResponse);
        zzc.zzb(parcel, pendingIntent);
        // Code 3, carrying the response followed by the PendingIntent, mirrors case 3 of
        // dispatchTransaction.
        transactAndReadExceptionReturnVoid(3, parcel);
      }
    }
  }
}
