package identity.credentials.provider;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.identitycredentials.CallingAppInfoParcelable;
import com.google.android.gms.identitycredentials.CreateCredentialRequest;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupRequest;
import com.google.android.gms.identitycredentials.GetCredentialTransferCapabilitiesRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

import androidx.annotation.NonNull;

/** Service that must be implemented by credential provider apps. */
public interface CredentialProviderService extends IInterface {

  /**
   * Instructs the credential provider to create a new credential.
   *
   * @param createRequest A parcelable container for the request information.
   * @param callingAppInfo Info for the calling client.
   * @param callback Used to notify the client of the response or an error.
   */
  void createCredential(
      @NonNull CreateCredentialRequest createRequest,
      @NonNull CallingAppInfoParcelable callingAppInfo,
      @NonNull CreateCredentialCallbacks callback) throws RemoteException;

  /**
   * Instructs the credential provider to signal its credential state.
   *
   * @param signalRequest A parcelable container for the request information.
   * @param callingAppInfo Info for the calling client.
   * @param callback Used to notify the client of the response or an error.
   */
  void signalCredentialState(
      @NonNull SignalCredentialStateRequest signalRequest,
      @NonNull CallingAppInfoParcelable callingAppInfo,
      @NonNull SignalCredentialStateCallbacks callback) throws RemoteException;

  /**
   * Instructs the credential provider to import credentials for device setup.
   *
   * @param importRequest A parcelable container for the request information.
   * @param callingAppInfo Info for the calling client.
   * @param callback Used to notify the client of the response or an error.
   */
  void importCredentials(
      @NonNull ImportCredentialsForDeviceSetupRequest importRequest,
      @NonNull CallingAppInfoParcelable callingAppInfo,
      @NonNull ImportCredentialsCallbacks callback) throws RemoteException;

  /**
   * Instructs the credential provider to export credentials for device setup.
   *
   * @param exportRequest A parcelable container for the request information.
   * @param callingAppInfo Info for the calling client.
   * @param callback Used to notify the client of the response or an error.
   */
  void exportCredentials(
      @NonNull ExportCredentialsToDeviceSetupRequest exportRequest,
      @NonNull CallingAppInfoParcelable callingAppInfo,
      @NonNull ExportCredentialsCallbacks callback) throws RemoteException;

  /**
   * Instructs the credential provider to report its credential transfer capabilities.
   *
   * @param queryRequest A parcelable container for the request information.
   * @param callingAppInfo Info for the calling client.
   * @param callback Used to notify the client of the response or an error.
   */
  void getCredentialTransferCapabilities(
      @NonNull GetCredentialTransferCapabilitiesRequest queryRequest,
      @NonNull CallingAppInfoParcelable callingAppInfo,
      @NonNull CredentialTransferCapabilitiesCallbacks callback) throws RemoteException;

  /**
   * Dispatches codes 1 to 5 to the five methods in the order they are declared. Proxy uses the
   * same numbers.
   */
  public abstract static class Stub extends zzb implements CredentialProviderService {

    public Stub() {
      // The descriptor must equal the one in Proxy and in asInterface.
      super("com.google.android.gms.identitycredentials.provider.ICredentialProviderService");
    }

    @NonNull
    public static CredentialProviderService asInterface(@NonNull IBinder binder) {
      // A null binder gives back null.
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(
          "com.google.android.gms.identitycredentials.provider.ICredentialProviderService");
      // A same-process binder is returned as itself, with no parceling.
      if (localInterface instanceof CredentialProviderService) {
        return (CredentialProviderService) localInterface;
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
            // Read order is request, caller info, then the callback binder. It must match the
            // write order in Proxy.
            CreateCredentialRequest createRequest = zzc.zza(data,
                CreateCredentialRequest.CREATOR);
            CallingAppInfoParcelable callingAppInfo = zzc.zza(data,
                CallingAppInfoParcelable.CREATOR);
            // A null strong binder in the data passes a null callback to the implementation.
            CreateCredentialCallbacks callback = CreateCredentialCallbacks.Stub.asInterface(data.readStrongBinder());
            // Trailing bytes are rejected, so both sides must agree on every field.
            enforceNoDataAvail(data);
            createCredential(createRequest, callingAppInfo, callback);
            break;
          }
        case 2:
          {
            SignalCredentialStateRequest signalRequest = zzc.zza(data,
                SignalCredentialStateRequest.CREATOR);
            CallingAppInfoParcelable callingAppInfo = zzc.zza(data,
                CallingAppInfoParcelable.CREATOR);
            SignalCredentialStateCallbacks callback = SignalCredentialStateCallbacks.Stub.asInterface(data.readStrongBinder());
            enforceNoDataAvail(data);
            signalCredentialState(signalRequest, callingAppInfo, callback);
            break;
          }
        case 3:
          {
            ImportCredentialsForDeviceSetupRequest importRequest = zzc.zza(data,
                ImportCredentialsForDeviceSetupRequest.CREATOR);
            CallingAppInfoParcelable callingAppInfo = zzc.zza(data,
                CallingAppInfoParcelable.CREATOR);
            ImportCredentialsCallbacks callback = ImportCredentialsCallbacks.Stub.asInterface(data.readStrongBinder());
            enforceNoDataAvail(data);
            importCredentials(importRequest, callingAppInfo, callback);
            break;
          }
        case 4:
          {
            ExportCredentialsToDeviceSetupRequest exportRequest = zzc.zza(data,
                ExportCredentialsToDeviceSetupRequest.CREATOR);
            CallingAppInfoParcelable callingAppInfo = zzc.zza(data,
                CallingAppInfoParcelable.CREATOR);
            ExportCredentialsCallbacks callback = ExportCredentialsCallbacks.Stub.asInterface(data.readStrongBinder());
            enforceNoDataAvail(data);
            exportCredentials(exportRequest, callingAppInfo, callback);
            break;
          }
        case 5:
          {
            GetCredentialTransferCapabilitiesRequest queryRequest = zzc.zza(data,
                GetCredentialTransferCapabilitiesRequest.CREATOR);
            CallingAppInfoParcelable callingAppInfo = zzc.zza(data,
                CallingAppInfoParcelable.CREATOR);
            CredentialTransferCapabilitiesCallbacks callback = CredentialTransferCapabilitiesCallbacks.Stub.asInterface(data.readStrongBinder());
            enforceNoDataAvail(data);
            getCredentialTransferCapabilities(queryRequest, callingAppInfo, callback);
            break;
          }
        default:
          return false;
      }
      // No exception marker is written to the reply. The Proxy sends every call with
      // transactOneway, and results return only through the callback object.
      return true;
    }

    public static class Proxy extends zza implements CredentialProviderService {

      public Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.identitycredentials.provider.ICredentialProviderService");
      }

      @Override
      public void createCredential(
          @NonNull CreateCredentialRequest createRequest,
          @NonNull CallingAppInfoParcelable callingAppInfo,
          @NonNull CreateCredentialCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, createRequest);
        zzc.zzb(parcel, callingAppInfo);
        // The callback goes in last, after both parcelables, matching the read order in
        // dispatchTransaction.
        zzc.zzc(parcel, callback);
        // Returns without waiting for the service. Success or failure is reported through the
        // callback.
        transactOneway(1, parcel);
      }

      @Override
      public void signalCredentialState(
          @NonNull SignalCredentialStateRequest signalRequest,
          @NonNull CallingAppInfoParcelable callingAppInfo,
          @NonNull SignalCredentialStateCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, signalRequest);
        zzc.zzb(parcel, callingAppInfo);
        zzc.zzc(parcel, callback);
        // Code 2 must stay paired with signalCredentialState in dispatchTransaction.
        transactOneway(2, parcel);
      }

      @Override
      public void importCredentials(
          @NonNull ImportCredentialsForDeviceSetupRequest importRequest,
          @NonNull CallingAppInfoParcelable callingAppInfo,
          @NonNull ImportCredentialsCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, importRequest);
        zzc.zzb(parcel, callingAppInfo);
        zzc.zzc(parcel, callback);
        // Code 3 must stay paired with importCredentials in dispatchTransaction.
        transactOneway(3, parcel);
      }

      @Override
      public void exportCredentials(
          @NonNull ExportCredentialsToDeviceSetupRequest exportRequest,
          @NonNull CallingAppInfoParcelable callingAppInfo,
          @NonNull ExportCredentialsCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, exportRequest);
        zzc.zzb(parcel, callingAppInfo);
        zzc.zzc(parcel, callback);
        // Code 4 must stay paired with exportCredentials in dispatchTransaction.
        transactOneway(4, parcel);
      }

      @Override
      public void getCredentialTransferCapabilities(
          @NonNull GetCredentialTransferCapabilitiesRequest queryRequest,
          @NonNull CallingAppInfoParcelable callingAppInfo,
          @NonNull CredentialTransferCapabilitiesCallbacks callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzc.zzb(parcel, queryRequest);
        zzc.zzb(parcel, callingAppInfo);
        zzc.zzc(parcel, callback);
        // Code 5 must stay paired with getCredentialTransferCapabilities in dispatchTransaction.
        transactOneway(5, parcel);
      }
    }
  }
}
