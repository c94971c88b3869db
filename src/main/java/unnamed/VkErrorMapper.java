/*
 * Turns a Throwable into a VkError holding a localized message and two flags, isToast and
 * isUnknown, through the singleton INSTANCE. Network failures, meaning any IOException or an
 * ApiException with code -1, are checked first. Other ApiExceptions get their own or a fallback
 * message followed by the error-code text, and anything else is reported as unknown with its class
 * name and message.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.IOException;

public final class VkErrorMapper {
    public static final VkErrorMapper INSTANCE;

    private VkErrorMapper() {
    }

    static {
        VkErrorMapper vkErrorMapper = new VkErrorMapper();
        INSTANCE = vkErrorMapper;
    }

    private final String ensureTrailingDot(String str) {
        // Adds a period only when one is missing, case-sensitive: "Wrong code" becomes "Wrong
        // code.", while "Done." stays as is, so the code text always follows a full sentence.
        return StringsKt.endsWith(str, '.', false) ? str : str + ".";
    }

    public final boolean isNetworkError(Throwable error) {
        return (error instanceof IOException) || ((error instanceof ApiException) && ((ApiException) error).getCode() == -1);
    }

    public final VkError toVkError(Context context, Throwable error) {
        VkError vkError;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(error, "error");
        if (!isNetworkError(error)) {
            if (error instanceof ApiException) {
                ApiException apiException = (ApiException) error;
                String message = apiException.getErrorMessage();
                boolean isToast;
                boolean isUnknown;
                // Message choice in order: a custom message wins; a null or blank API message
                // becomes the wrong-code text for code 14 (shown as a toast) or the
                // unknown-API-error text otherwise (flagged unknown); a non-blank API message is
                // used as is.
                if (apiException.hasCustomMessage()) {
                    message = apiException.getCustomMessage();
                    isToast = false;
                    isUnknown = false;
                } else if (message == null || StringsKt.isBlank(message)) {
                    if (apiException.getCode() == 14) {
                        message = context.getString(StringRes.vk_auth_wrong_code);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.vk_auth_wrong_code)");
                        isToast = true;
                        isUnknown = false;
                    } else {
                        message = context.getString(StringRes.vk_auth_unknown_api_error);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…k_auth_unknown_api_error)");
                        isUnknown = true;
                        isToast = false;
                    }
                } else {
                    isToast = false;
                    isUnknown = false;
                }
                // The code is passed to the format string as text; for code 14 with a blank
                // message the result is the wrong-code text, a period if missing, a space, then
                // the formatted code text.
                String codeText = context.getString(StringRes.vk_auth_error_code, String.valueOf(apiException.getCode()));
                Intrinsics.checkNotNullExpressionValue(codeText, "context.getString(R.stri…x, error.code.toString())");
                vkError = new VkError(ensureTrailingDot(message) + " " + codeText, isToast, isUnknown);
            } else {
                // For example, an IllegalStateException with message "boom" gives
                // "IllegalStateException (boom)" inside the unknown-error text; a null message
                // shows as "null".
                String errorDescription = error.getClass().getSimpleName() + " (" + error.getMessage() + ")";
                String text = context.getString(StringRes.vk_auth_unknown_error, errorDescription);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…_error, errorDescription)");
                vkError = new VkError(text, false, true);
            }
        } else {
            // Network errors are always toasts and never flagged unknown.
            String text = context.getString(StringRes.vk_auth_load_network_error);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…_auth_load_network_error)");
            vkError = new VkError(text, true, false);
        }
        return vkError;
    }

    /**
     * Immutable mapping result with value equality over the text and both flags.
     */
    public static final class VkError {
        private final boolean isToast;
        private final boolean isUnknown;
        private final String text;

        public VkError(String text, boolean isToast, boolean isUnknown) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.isToast = isToast;
            this.isUnknown = isUnknown;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VkError)) {
                return false;
            }
            VkError vkError = (VkError) obj;
            if (!Intrinsics.areEqual(this.text, vkError.text) || this.isToast != vkError.isToast || this.isUnknown != vkError.isUnknown) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hash of text, then isToast, then isUnknown, each step times 31; with text hash h,
            // isToast true and isUnknown false the result is (h*31+1)*31.
            int result = ((this.text.hashCode() * 31) + (this.isToast ? 1 : 0)) * 31;
            return result + (this.isUnknown ? 1 : 0);
        }

        public String toString() {
            return "VkError(text=" + this.text + ", isToast=" + this.isToast + ", isUnknown=" + this.isUnknown + ')';
        }

        public final String getText() {
            return this.text;
        }

        public final boolean isToast() {
            return this.isToast;
        }
    }
}
