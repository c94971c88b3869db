package unnamed;

/** Stand-in of the VK SDK's sign-in defaults, which the tree lacks: the addresses of VK's terms and privacy policy. */
public final class AuthContractDefaults {
    public static final Companion Companion = new Companion();

    private AuthContractDefaults() {
    }

    /** The second argument and its default-argument mask are the SDK's; the address depends on the language only. */
    public static final class Companion {
        public String getTermsLink(String language, String unused, int mask, Object marker) {
            return "https://vk.com/terms?lang=" + language;
        }

        public String getPrivacyLink(String language, String unused, int mask, Object marker) {
            return "https://vk.com/privacy?lang=" + language;
        }
    }
}
