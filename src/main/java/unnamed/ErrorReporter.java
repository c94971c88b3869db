/*
 * Contract for reporting errors to the user: callers wrap Observables through its filter and
 * transform hooks, and send mapped errors, failures and plain messages to the reporter.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public interface ErrorReporter {

    /**
     * Shared body for result handling that takes the reporter explicitly: a toast-flagged error's
     * text goes to showSuccess, any other error's text to showError.
     */
    public static final class ErrorReportHelper {
        public static void handleResult(ErrorReporter errorReporter, VkErrorMapper.VkError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            boolean isToast = error.isToast();
            String text = error.getText();
            if (isToast) {
                errorReporter.showSuccess(text);
            } else {
                errorReporter.showError(text);
            }
        }
    }

    <T> Observable<T> applyFilter(Observable<T> observable);

    <T> Observable<T> applyTransform(Observable<T> observable);

    void reportFailure(String str, ValidationDialogMetaInfo validationDialogMetaInfo);

    void reportResult(VkErrorMapper.VkError error);

    void showError(String str);

    void showSuccess(String str);
}
