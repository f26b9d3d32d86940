package com.google.android.libraries.identity.googleid;

/** Stand-in for Google ID's GetGoogleIdOption: asks the credential manager for a Google account. */
public class GetGoogleIdOption {
    public final boolean filterByAuthorizedAccounts;

    private GetGoogleIdOption(boolean filterByAuthorizedAccounts) {
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
    }

    /** Stand-in for GetGoogleIdOption.Builder. */
    public static class Builder {
        private boolean filterByAuthorizedAccounts = true;

        public Builder setFilterByAuthorizedAccounts(boolean filter) {
            filterByAuthorizedAccounts = filter;
            return this;
        }

        /** The client id is not kept: no server checks the token here. */
        public Builder setServerClientId(String clientId) {
            return this;
        }

        public GetGoogleIdOption build() {
            return new GetGoogleIdOption(filterByAuthorizedAccounts);
        }
    }
}
