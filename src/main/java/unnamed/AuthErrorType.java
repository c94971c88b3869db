/*
 * Kinds of authentication error, covering UI, user state and phone validation cases.
 */
package unnamed;

public enum AuthErrorType {
    VK_UI,
    USER,
    USER_BANNED,
    USER_DEACTIVATED,
    AT_EXPIRED,
    PHONE_VALIDATION_DECLINED
}
