package unnamed;

/** Stand-in of the VK SDK's sign-in flows that the tree lacks: the ones a started sign-in screen is told to run. */
public enum AuthFlow {
    OtherAuth,
    AccessRecovery;

    /** Why a sign-in step failed (AuthException.getReason): the phone validation it needs. */
    public static final class Reason {
        private final String phoneMask;
        private final String validationSid;
        private final String validationType;

        public Reason(String phoneMask, String validationSid, String validationType) {
            this.phoneMask = phoneMask;
            this.validationSid = validationSid;
            this.validationType = validationType;
        }

        public String getPhoneMask() {
            return phoneMask;
        }

        public String getValidationSid() {
            return validationSid;
        }

        public String getValidationType() {
            return validationType;
        }
    }
}
