/*
 * View contract for a login screen: it shows progress, locks input, fills credentials, toggles the
 * login button and lists authentication sources. show has an empty default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public interface ItemsView extends BaseView {
    void setProgressVisible(boolean z);

    void dismiss();

    void setCallbacks(Function0<Unit> operationManagerTask, Function0<Unit> failureCallback);

    default void show() {
    }

    void setInputLocked(boolean inputBlocked);

    void showKeyboard();

    void setLoginButtonEnabled(boolean enabled);

    void setCredentials(String login, String password);

    void setItems(List<? extends AuthSource> list);
}
