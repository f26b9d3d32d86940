/*
 * Describes the client side of a Binder link to the identity credential service: ten request
 * methods, each taking a callbacks object, a typed request and ApiMetadata. asInterface turns a
 * raw IBinder into this interface. It returns the in-process object when one is registered under
 * the service descriptor, and otherwise wraps the binder in the nested proxy. Each proxy method
 * writes the interface token, the callbacks binder, the request and the metadata into a parcel,
 * then sends it under a fixed transaction code. The methods return void, and each request's code
 * equals the code of the like-named result in IdentityCredentialCallbacks, for example 15 for
 * clearing creation options.
 */
package identity.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.identitycredentials.ClearCreationOptionsRequest;
import com.google.android.gms.identitycredentials.ClearCredentialStateRequest;
import com.google.android.gms.identitycredentials.ClearRegistryRequest;
import com.google.android.gms.identitycredentials.CreateCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsRequest;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsRequest;
import com.google.android.gms.identitycredentials.RegisterExportRequest;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

import androidx.annotation.NonNull;

/**
 * Binder interface of the identity credential service.
 *
 */
public interface IdentityCredentialService extends IInterface {

    /**
     * Sent as transaction 1.
     */
    void getCredential(@NonNull IdentityCredentialCallbacks callbacks, @NonNull GetCredentialRequest getCredentialRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 2.
     */
    void register(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegistrationRequest registrationRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 3.
     */
    void clearRegistry(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearRegistryRequest clearRegistryRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 4.
     */
    void importCredentials(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ImportCredentialsRequest importCredentialsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 5.
     */
    void registerExport(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegisterExportRequest registerExportRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 6.
     */
    void createCredential(@NonNull IdentityCredentialCallbacks callbacks, @NonNull CreateCredentialRequest createCredentialRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 8; no request method here uses code 7.
     */
    void registerCreationOptions(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegisterCreationOptionsRequest registerCreationOptionsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 15 even though it is declared before clearCredentialState (9) and
     * signalCredentialState (10); codes do not follow declaration order.
     */
    void clearCreationOptions(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearCreationOptionsRequest clearCreationOptionsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 9.
     */
    void clearCredentialState(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearCredentialStateRequest clearCredentialStateRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Sent as transaction 10.
     */
    void signalCredentialState(@NonNull IdentityCredentialCallbacks callbacks, @NonNull SignalCredentialStateRequest signalCredentialStateRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Holds asInterface and the proxy that callers use to reach the service through a binder.
     */
    public static abstract class IdentityCredentialServiceStub extends zzb implements IdentityCredentialService {

        protected IdentityCredentialServiceStub() {
            super(null);
        }

        /**
         * Prefers a local object. queryLocalInterface yields one when the binder was registered in
         * this process under this descriptor. The instanceof check keeps any object under that
         * name that is not an IdentityCredentialService from being returned. Otherwise each call
         * builds a new proxy, so two calls with the same remote binder give two distinct proxy
         * objects.
         */
        @NonNull
        public static IdentityCredentialService asInterface(@NonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
            if (localInterface instanceof IdentityCredentialService) {
                return (IdentityCredentialService) localInterface;
            }
            return new IdentityCredentialServiceProxy(binder);
        }

        /**
         * Client-side implementation that turns each call into a parcel and sends it through the
         * wrapped binder; it declares no fields of its own.
         */
        public static class IdentityCredentialServiceProxy extends zza implements IdentityCredentialService {
            public IdentityCredentialServiceProxy(IBinder binder) {
                // Hands the base class the binder and the service descriptor, the same string
                // asInterface queries with.
                super(binder, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
            }

            @Override
            public void getCredential(@NonNull IdentityCredentialCallbacks callbacks, @NonNull GetCredentialRequest getCredentialRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                // Parcels are read back sequentially, so the token, callbacks, request and
                // metadata must be written in exactly this order to match the reader.
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, getCredentialRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 1 pairs with onPendingGetCredentialResult, which the callback stub also
                // dispatches under code 1.
                transactAndReadExceptionReturnVoid(1, parcel);
            }

            @Override
            public void register(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegistrationRequest registrationRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, registrationRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 2 pairs with onRegistrationResult on the callback side.
                transactAndReadExceptionReturnVoid(2, parcel);
            }

            @Override
            public void clearRegistry(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearRegistryRequest clearRegistryRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, clearRegistryRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 3 pairs with onClearRegistryResult.
                transactAndReadExceptionReturnVoid(3, parcel);
            }

            @Override
            public void importCredentials(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ImportCredentialsRequest importCredentialsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, importCredentialsRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 4 pairs with onPendingImportCredentialsResult.
                transactAndReadExceptionReturnVoid(4, parcel);
            }

            @Override
            public void registerExport(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegisterExportRequest registerExportRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, registerExportRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 5 pairs with onRegisterExportResult.
                transactAndReadExceptionReturnVoid(5, parcel);
            }

            @Override
            public void createCredential(@NonNull IdentityCredentialCallbacks callbacks, @NonNull CreateCredentialRequest createCredentialRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, createCredentialRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 6 pairs with onCreateCredentialResult; the callback side also defines code
                // 7, onPendingCreateCredentialResult, which no request here uses.
                transactAndReadExceptionReturnVoid(6, parcel);
            }

            @Override
            public void registerCreationOptions(@NonNull IdentityCredentialCallbacks callbacks, @NonNull RegisterCreationOptionsRequest registerCreationOptionsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, registerCreationOptionsRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 8 rather than 7, matching onRegisterCreationOptionsResult on the callback
                // side.
                transactAndReadExceptionReturnVoid(8, parcel);
            }

            @Override
            public void clearCreationOptions(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearCreationOptionsRequest clearCreationOptionsRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, clearCreationOptionsRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 15 is the highest code either interface uses and matches
                // onClearCreationOptionsResult.
                transactAndReadExceptionReturnVoid(15, parcel);
            }

            @Override
            public void signalCredentialState(@NonNull IdentityCredentialCallbacks callbacks, @NonNull SignalCredentialStateRequest signalCredentialStateRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, signalCredentialStateRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 10 even though this method is written before clearCredentialState, which
                // uses 9; each method carries its own fixed code independent of position.
                transactAndReadExceptionReturnVoid(10, parcel);
            }

            @Override
            public void clearCredentialState(@NonNull IdentityCredentialCallbacks callbacks, @NonNull ClearCredentialStateRequest clearCredentialStateRequest, @NonNull ApiMetadata apiMetadata) throws RemoteException {
                Parcel parcel = obtainAndWriteInterfaceToken();
                zzc.zzc(parcel, callbacks);
                zzc.zzb(parcel, clearCredentialStateRequest);
                zzc.zzb(parcel, apiMetadata);
                // Code 9 matches onClearCredentialStateResult on the callback side.
                transactAndReadExceptionReturnVoid(9, parcel);
            }
        }

        @Override
        public boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            throw null;
        }
    }
}
