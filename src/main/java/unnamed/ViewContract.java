package unnamed;

import java.io.IOException;
import java.util.List;

public interface ViewContract extends MvpView {
    void showProgress();

    void hideProgress();

    /**
     * Unlike refresh, reload may throw IOException, so callers must handle it.
     */
    void reload() throws IOException;

    void refresh();

    void showConfirmation(ResultInvoker<Unit> positive, ResultInvoker<Unit> negative);

    void setLogin(String login);

    void onBack();

    void onRetry();

    void showItems(List<? extends AuthSource> content);

    void hideKeyboard();
}
