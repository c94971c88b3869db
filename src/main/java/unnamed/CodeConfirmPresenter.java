/*
 * Contract for a screen presenter that clears the entered code, resends it, shows the phone or an
 * error, and finishes. Defaults returns the fixed PHONE_CODE method.
 */
package unnamed;

public interface CodeConfirmPresenter<V extends PhoneCodeScreen> extends ScreenPresenter2<V> {
    void clearCode();

    void finish();

    String getPhone();

    void resendCode();

    void showError(String str);

    void showPhone(String str);

    final class Defaults {
        /**
         * Always PHONE_CODE; the view argument is not read.
         */
        public static <V extends PhoneCodeScreen> AuthLibListener.Method defaultAuthMethod(CodeConfirmPresenter<? super V> b) {
            return AuthLibListener.Method.PHONE_CODE;
        }
    }
}
