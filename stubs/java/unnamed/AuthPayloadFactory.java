package unnamed;

/** Stand-in of the VK SDK's sign-in payload builder, which the tree lacks: the Kotlin default-argument form its callers use; the six trailing arguments keep their defaults. */
public final class AuthPayloadFactory {
    public static final AuthPayloadFactory INSTANCE = new AuthPayloadFactory();

    private AuthPayloadFactory() {
    }

    public static AuthPayload create$default(AuthPayloadFactory factory, String phoneMask, String validationSid, String validationType,
            LoginMode source, Object a, Object b, Object c, Object d, Object e, Object f, int mask, Object marker) {
        return new AuthPayload(phoneMask, validationSid, validationType, source);
    }
}
