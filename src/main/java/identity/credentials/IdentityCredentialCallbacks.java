/*
 * Receives identity credential results over Binder through fifteen callback methods, each pairing
 * a Status with an operation-specific response or handle that is declared nullable. The nested
 * abstract stub turns an incoming transaction into exactly one of these calls. It switches on the
 * transaction code, reads a Status and then the typed payload from the data parcel, and invokes
 * the matching method. Subclasses supply the handlers, and the stub supplies only this dispatch.
 * Codes 1 to 15 each select one method, in the same order the methods are declared, and any other
 * code is reported as unhandled.
 */
package identity.credentials;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse;
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;
import com.google.android.gms.identitycredentials.ClearExportResponse;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback interface for the IdentityCredentialService AIDL interface.
 *
 */
public interface IdentityCredentialCallbacks extends IInterface {
    /**
     * Delivered for transaction code 1, the same code the service proxy uses for getCredential;
     * the handle may be null next to the Status.
     */
    void onPendingGetCredentialResult(@NonNull Status status, @Nullable PendingGetCredentialHandle handle) throws RemoteException;

    /**
     * Delivered for code 2, the code the service proxy uses for register.
     */
    void onRegistrationResult(@NonNull Status status, @Nullable RegistrationResponse response) throws RemoteException;

    /**
     * Delivered for code 3, the code the service proxy uses for clearRegistry.
     */
    void onClearRegistryResult(@NonNull Status status, @Nullable ClearRegistryResponse response) throws RemoteException;

    /**
     * Delivered for code 4, the code the service proxy uses for importCredentials; like codes 1
     * and 7 it carries a handle rather than a response.
     */
    void onPendingImportCredentialsResult(@NonNull Status status, @Nullable PendingImportCredentialsHandle handle) throws RemoteException;

    /**
     * Delivered for code 5, the code the service proxy uses for registerExport.
     */
    void onRegisterExportResult(@NonNull Status status, @Nullable RegisterExportResponse response) throws RemoteException;

    /**
     * Delivered for code 6, the code the service proxy uses for createCredential.
     */
    void onCreateCredentialResult(@NonNull Status status, @Nullable CreateCredentialResponse response) throws RemoteException;

    /**
     * Delivered for code 7, a code that no request method in IdentityCredentialService sends
     * under.
     */
    void onPendingCreateCredentialResult(@NonNull Status status, @Nullable CreateCredentialHandle handle) throws RemoteException;

    /**
     * Delivered for code 8, the code the service proxy uses for registerCreationOptions.
     */
    void onRegisterCreationOptionsResult(@NonNull Status status, @Nullable RegisterCreationOptionsResponse response) throws RemoteException;

    /**
     * Delivered for code 9, the code the service proxy uses for clearCredentialState.
     */
    void onClearCredentialStateResult(@NonNull Status status, @Nullable ClearCredentialStateResponse response) throws RemoteException;

    /**
     * Delivered for code 10, the code the service proxy uses for signalCredentialState.
     */
    void onSignalCredentialStateResult(@NonNull Status status, @Nullable SignalCredentialStateResponse response) throws RemoteException;

    /**
     * Delivered for code 11.
     */
    void onClearExportResult(@NonNull Status status, @Nullable ClearExportResponse response) throws RemoteException;

    /**
     * Delivered for code 12.
     */
    void onImportCredentialsResult(@NonNull Status status, @Nullable ImportCredentialsForDeviceSetupResponse response) throws RemoteException;

    /**
     * Delivered for code 13.
     */
    void onExportCredentialsResult(@NonNull Status status, @Nullable ExportCredentialsToDeviceSetupResponse response) throws RemoteException;

    /**
     * Delivered for code 14; unlike the others its name has no Result suffix, but it is dispatched
     * the same way.
     */
    void onCredentialTransferCapabilities(@NonNull Status status, @Nullable CredentialTransferCapabilities response) throws RemoteException;

    /**
     * Delivered for code 15, the code the service proxy uses for clearCreationOptions and the
     * highest code handled.
     */
    void onClearCreationOptionsResult(@NonNull Status status, @Nullable ClearCreationOptionsResponse response) throws RemoteException;

    /**
     * Base stub implementation of IIdentityCredentialCallbacks that calls the type-safe
     * methods.
     *
     */
    public static abstract class IdentityCredentialCallbacksStub extends zzb implements IdentityCredentialCallbacks {
        /**
         * Gives the base class the descriptor string that names this callback interface, the name
         * under which this stub is identified.
         */
        public IdentityCredentialCallbacksStub() {
            super("com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
        }

        /**
         * Maps one transaction code to one handler call. For each known code it reads two values
         * from data in a fixed order, Status first and then the payload, each through its type's
         * CREATOR. A sender therefore has to write them in that same order. Nothing is written to
         * reply, and flags is never read.
         */
        @Override
        public boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            // Declared once outside the switch because every case reads a Status first.
            Status status;
            switch (code) {
                // Example: code 1 reads a Status, then a PendingGetCredentialHandle, runs
                // enforceNoDataAvail on data, and only then calls onPendingGetCredentialResult. If
                // either read throws, no handler runs.
                case 1:
                    status = zzc.zza(data, Status.CREATOR);
                    PendingGetCredentialHandle handle = zzc.zza(data, PendingGetCredentialHandle.CREATOR);
                    // Placed after both reads and before the handler, so this check on data
                    // finishes before any callback code sees the values; every case repeats the
                    // same position.
                    enforceNoDataAvail(data);
                    onPendingGetCredentialResult(status, handle);
                    break;
                case 2:
                    status = zzc.zza(data, Status.CREATOR);
                    RegistrationResponse registrationResponse = zzc.zza(data, RegistrationResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onRegistrationResult(status, registrationResponse);
                    break;
                case 3:
                    status = zzc.zza(data, Status.CREATOR);
                    ClearRegistryResponse clearRegistryResponse = zzc.zza(data, ClearRegistryResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onClearRegistryResult(status, clearRegistryResponse);
                    break;
                case 4:
                    status = zzc.zza(data, Status.CREATOR);
                    PendingImportCredentialsHandle importHandle = zzc.zza(data, PendingImportCredentialsHandle.CREATOR);
                    enforceNoDataAvail(data);
                    onPendingImportCredentialsResult(status, importHandle);
                    break;
                case 5:
                    status = zzc.zza(data, Status.CREATOR);
                    RegisterExportResponse exportResponse = zzc.zza(data, RegisterExportResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onRegisterExportResult(status, exportResponse);
                    break;
                case 6:
                    status = zzc.zza(data, Status.CREATOR);
                    CreateCredentialResponse createResponse = zzc.zza(data, CreateCredentialResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onCreateCredentialResult(status, createResponse);
                    break;
                case 7:
                    status = zzc.zza(data, Status.CREATOR);
                    CreateCredentialHandle createHandle = zzc.zza(data, CreateCredentialHandle.CREATOR);
                    enforceNoDataAvail(data);
                    onPendingCreateCredentialResult(status, createHandle);
                    break;
                case 8:
                    status = zzc.zza(data, Status.CREATOR);
                    RegisterCreationOptionsResponse optionsResponse = zzc.zza(data, RegisterCreationOptionsResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onRegisterCreationOptionsResult(status, optionsResponse);
                    break;
                case 9:
                    status = zzc.zza(data, Status.CREATOR);
                    ClearCredentialStateResponse clearStateResponse = zzc.zza(data, ClearCredentialStateResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onClearCredentialStateResult(status, clearStateResponse);
                    break;
                case 10:
                    status = zzc.zza(data, Status.CREATOR);
                    SignalCredentialStateResponse signalStateResponse = zzc.zza(data, SignalCredentialStateResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onSignalCredentialStateResult(status, signalStateResponse);
                    break;
                case 11:
                    status = zzc.zza(data, Status.CREATOR);
                    ClearExportResponse clearExportResponse = zzc.zza(data, ClearExportResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onClearExportResult(status, clearExportResponse);
                    break;
                case 12:
                    status = zzc.zza(data, Status.CREATOR);
                    ImportCredentialsForDeviceSetupResponse importResponse = zzc.zza(data, ImportCredentialsForDeviceSetupResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onImportCredentialsResult(status, importResponse);
                    break;
                case 13:
                    status = zzc.zza(data, Status.CREATOR);
                    ExportCredentialsToDeviceSetupResponse exportToDeviceResponse = zzc.zza(data, ExportCredentialsToDeviceSetupResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onExportCredentialsResult(status, exportToDeviceResponse);
                    break;
                // Code 14 carries a capabilities object instead of a response, but the read order
                // is still Status first, then payload.
                case 14:
                    status = zzc.zza(data, Status.CREATOR);
                    CredentialTransferCapabilities transferCapabilities = zzc.zza(data, CredentialTransferCapabilities.CREATOR);
                    enforceNoDataAvail(data);
                    onCredentialTransferCapabilities(status, transferCapabilities);
                    break;
                case 15:
                    status = zzc.zza(data, Status.CREATOR);
                    ClearCreationOptionsResponse clearCreationOptionsResponse = zzc.zza(data, ClearCreationOptionsResponse.CREATOR);
                    enforceNoDataAvail(data);
                    onClearCreationOptionsResult(status, clearCreationOptionsResponse);
                    break;
                // Any other code, such as 0 or 16, leaves data unread, calls no handler, and
                // returns false to mark the transaction as not handled.
                default:
                    return false;
            }
            // Reached only after a known code's handler returns normally; an exception from a
            // handler propagates out of this method instead.
            return true;
        }
    }
}
