/*
 * MvpView contract for one screen. Only reload declares IOException, and showConfirmation receives
 * two Kotlin no-argument callbacks, one positive and one negative.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.List;

public interface ViewContract extends MvpView {
    void showProgress();

    void hideProgress();

    void reload() throws IOException;

    void refresh();

    void showConfirmation(Function0<Unit> positive, Function0<Unit> negative);

    void setLogin(String login);

    void onBack();

    void onRetry();

    void showItems(List<? extends AuthSource> content);

    void hideKeyboard();
}
