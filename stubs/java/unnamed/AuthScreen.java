package unnamed;

/** Stand-in of the VK SDK's sign-in screen names for its statistics, which the tree lacks: the ones its screens report. */
public enum AuthScreen {
    AUTH_PASSWORD,
    HAVE_ACCOUNT_CREDENTIALS,
    START_PROCEED_AS,
    VERIFICATION_PHONE_VERIFY,
    VERIFICATION_ASK_NUMBER,
    PHONE_2FA_VERIFY,
    REGISTRATION_PHONE_VERIFY,
    REGISTRATION_EMAIL_VERIFY,
    VK_MAIL_CREATE,
    REGISTRATION_PASSWORD,
    REGISTRATION_PASSWORD_ADD,
    OAUTH_MAIL
}
