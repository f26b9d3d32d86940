/*
 * Defines the binder contract through which a provider returns the result of exporting credentials
 * for device setup, or an error. Proxy writes the call's arguments into a Parcel under a numeric
 * code and sends it. Stub's dispatchTransaction reads them back in the same order and calls the
 * matching abstract method. Code 1 carries the export response and code 2 the error strings; after
 * a handled call, the reply records no exception.
 */
package identity.credentials.provider;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

import androidx.annotation.NonNull;

/** The result listener for `exportCredentials`. */
public interface ExportCredentialsCallbacks extends IInterface {

  void onExportResponse(@NonNull ExportCredentialsToDeviceSetupResponse exportResponse)
      throws RemoteException;

  void onError(@NonNull String errorType, @NonNull String errorMessage) throws RemoteException;

  public abstract static class Stub extends zzb implements ExportCredentialsCallbacks {

    public Stub() {
      super("com.google.android.gms.identitycredentials.provider.IExportCredentialsCallbacks");
    }

    @NonNull
    public static ExportCredentialsCallbacks asInterface(@NonNull IBinder binder) {
      // A null binder yields null. A local ExportCredentialsCallbacks is returned directly,
      // skipping parceling, while a remote binder gets a Proxy.
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(
          "com.google.android.gms.identitycredentials.provider.IExportCredentialsCallbacks");
      if (localInterface instanceof ExportCredentialsCallbacks) {
        return (ExportCredentialsCallbacks) localInterface;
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
            // Read with the response type's CREATOR, matching how Proxy.onExportResponse writes
            // it.
            ExportCredentialsToDeviceSetupResponse exportResponse = zzc.zza(data,
                ExportCredentialsToDeviceSetupResponse.CREATOR);
            enforceNoDataAvail(data);
            onExportResponse(exportResponse);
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
        default:
          // Unhandled codes report false and write nothing to the reply.
          return false;
      }
      reply.writeNoException();
      return true;
    }

    public static class Proxy extends zza implements ExportCredentialsCallbacks {

      public Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.identitycredentials.provider.IExportCredentialsCallbacks");
      }

      @Override
      public void onExportResponse(@NonNull ExportCredentialsToDeviceSetupResponse exportResponse) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, exportResponse);
        transactAndReadExceptionReturnVoid(1, parcel);
      }

      @Override
      public void onError(@NonNull String errorType, @NonNull String errorMessage) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(errorType);
        parcel.writeString(errorMessage);
        // Code 2 and the errorType-then-errorMessage order must match the error case in
        // dispatchTransaction.
        transactAndReadExceptionReturnVoid(2, parcel);
      }
    }
  }
}
