/*
 * Declares two notifications, one for sign-up cancel and one for completion.
 */
package unnamed;

public interface SignUpCallback {
    void onSignUpCancel();
    void onSignUpComplete();
}
