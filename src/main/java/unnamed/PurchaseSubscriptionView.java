/*
 * View contract for the subscription purchase screen: it supplies subscriptions as an RxJava
 * Observable and declares commands for dialogs, progress, errors, messages, empty state, snackbar,
 * loading and navigating back.
 */
package unnamed;

import io.reactivex.Observable;

public interface PurchaseSubscriptionView extends BaseView {

    Observable<TextLayoutInfo> getSubscriptions();
    void showDialog(String header, String content);
    void hideDialog();
    void showProgress(int messageResource);
    void showError(String content);
    void showTitle(String header);
    void showMessage(String content);
    void showEmptyState();
    void navigateBack();
    void showSnackbar(String str);
    void setLoading(boolean loadingSubscriptions);
}
