package lg;

/** Stand-in for Google ID's GetGoogleIdOption (renamed): asks the credential manager for a Google account. */
public class b_2 {
    public final boolean filterByAuthorizedAccounts;
    public final String serverClientId;

    private b_2(boolean filterByAuthorizedAccounts, String serverClientId) {
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        this.serverClientId = serverClientId;
    }

    /** Stand-in for GetGoogleIdOption.Builder: e = setFilterByAuthorizedAccounts, i = setServerClientId, b = build. */
    public static class a_2 {
        private boolean filterByAuthorizedAccounts = true;
        private String serverClientId;

        public a_2 e(boolean filter) {
            filterByAuthorizedAccounts = filter;
            return this;
        }

        public a_2 i(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public b_2 b() {
            return new b_2(filterByAuthorizedAccounts, serverClientId);
        }
    }
}
