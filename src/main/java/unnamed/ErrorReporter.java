package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorReporter {

    public static final class ErrorReportHelper {
        /**
         * Routes a mapped error by its toast flag.
         */
        public static void handleResult(ErrorReporter errorReporter, ErrorMapper.MappedError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            boolean isToast = error.isToast();
            String text = error.getText();
            // Toast errors go to showSuccess and the rest to showError; the text is passed on
            // unchanged.
            if (isToast) {
                errorReporter.showSuccess(text);
            } else {
                errorReporter.showError(text);
            }
        }
    }

    <T> ObservableStream<T> applyFilter(ObservableStream<T> observable);

    <T> Single<T> applyTransform(Single<T> single);

    void reportFailure(String str, ValidationDialogMetaInfo validationDialogMetaInfo);

    void reportResult(ErrorMapper.MappedError error);

    void showError(String str);

    void showSuccess(String str);
}
