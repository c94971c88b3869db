/*
 * Contract for a screen that shows loading, errors and retry prompts and ties Rx streams to its
 * lifecycle; ErrorDispatcher sends a mapped error to one of the two display methods.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorView {

    androidx.fragment.app.if_ getActivity();

    void setLoading(boolean loading);

    void handleError(VkErrorMapper.VkError error);

    void showError(String error);

    void showErrorWithRetry(String error);

    <T> Observable<T> bindLifecycle(Observable<T> observable5);

    <T> Single<T> bindLifecycleSingle(Single<T> singleFactory);


    final class ErrorDispatcher {

        public static void dispatchError(ErrorView view, VkErrorMapper.VkError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            boolean isToast = error.isToast();
            String errorText = error.getText();
            // Errors flagged as toast go to showErrorWithRetry; all others go to showError.
            if (isToast) {
                view.showErrorWithRetry(errorText);
            } else {
                view.showError(errorText);
            }
        }
    }
}
