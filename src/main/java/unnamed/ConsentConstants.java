/*
 * Holds the user consent entry, named user_consent at version 2, and a one-element array
 * containing it.
 */
package unnamed;

public final class ConsentConstants
{
    public static final NameVersionPair[] USER_CONSENTS;
    public static final NameVersionPair USER_CONSENT;
    
    static {
        USER_CONSENT = new NameVersionPair("user_consent", 2L);
        USER_CONSENTS = new NameVersionPair[] { ConsentConstants.USER_CONSENT };
    }
}
