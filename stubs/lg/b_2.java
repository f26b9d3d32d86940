package lg;

/** Stand-in for Google ID's GetGoogleIdOption (renamed): asks the credential manager for a Google account. */
public class b_2 {
    public final boolean filterByAuthorizedAccounts;

    private b_2(boolean filterByAuthorizedAccounts) {
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
    }

    /** Stand-in for GetGoogleIdOption.Builder: e = setFilterByAuthorizedAccounts, i = setServerClientId, b = build. */
    public static class a_2 {
        private boolean filterByAuthorizedAccounts = true;

        public a_2 e(boolean filter) {
            filterByAuthorizedAccounts = filter;
            return this;
        }

        /** The client id is not kept: no server checks the token here. */
        public a_2 i(String clientId) {
            return this;
        }

        public b_2 b() {
            return new b_2(filterByAuthorizedAccounts);
        }
    }
}
