package n2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the credential manager's GetCredentialRequest (renamed): the options a sign-in asks for. */
public class f2_2 {
    final List<lg.b_2> options;

    private f2_2(List<lg.b_2> options) {
        this.options = options;
    }

    /** Stand-in for GetCredentialRequest.Builder: a = addCredentialOption, b = build. */
    public static class a_2 {
        private final List<lg.b_2> options = new ArrayList<>();

        public a_2 a(lg.b_2 option) {
            options.add(option);
            return this;
        }

        public f2_2 b() {
            return new f2_2(new ArrayList<>(options));
        }
    }
}
