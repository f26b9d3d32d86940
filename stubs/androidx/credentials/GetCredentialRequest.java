package androidx.credentials;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the credential manager's GetCredentialRequest: the options a sign-in asks for. */
public class GetCredentialRequest {
    final List<GetGoogleIdOption> options;

    private GetCredentialRequest(List<GetGoogleIdOption> options) {
        this.options = options;
    }

    /** Stand-in for GetCredentialRequest.Builder. */
    public static class Builder {
        private final List<GetGoogleIdOption> options = new ArrayList<>();

        public Builder addCredentialOption(GetGoogleIdOption option) {
            options.add(option);
            return this;
        }

        /**
         * Builds even with no options, unlike the library, which rejects an empty request; only
         * Google ID options can be added.
         */
        public GetCredentialRequest build() {
            return new GetCredentialRequest(new ArrayList<>(options));
        }
    }
}
