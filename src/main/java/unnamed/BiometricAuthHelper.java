/*
 * Wraps androidx BiometricPrompt. Builder collects a title, a subtitle and three optional
 * callbacks through chained setters. show() then builds the prompt on the given activity and
 * starts authentication. A success passes its result to the success callback, while a failed
 * attempt and an error each call a no-argument callback. The listener reads the callbacks only
 * when an event fires, so a callback set after show() but before that event is still used.
 * Companion.isAvailable returns true only when iz.new__3(ctx).s() equals 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public final class BiometricAuthHelper {

    public static final class Builder {

        public final void show(FragmentActivity activity) {
            // Prompt events are delivered through the activity's main-thread executor.
            BiometricPrompt prompt = new BiometricPrompt(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            // The super call runs first. Then the callback is fetched from the
                            // builder, and a null callback means the event is ignored.
                            kp1 onClick = Builder.getSuccessCallback(Builder.this);
                            if (onClick != null)
                                onClick.invoke(result);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            ip1 onAuthenticationFailed = Builder.getFailCallback(Builder.this);
                            if (onAuthenticationFailed != null)
                                onAuthenticationFailed.invoke();
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // errorCode and errString are not passed on, because the error
                            // callback takes no arguments.
                            super.onAuthenticationError(errorCode, errString);
                            ip1 onAuthenticationError = Builder.getErrorCallback(Builder.this);

                            if (onAuthenticationError != null)
                                onAuthenticationError.invoke();
                        }
                    }
            );

            // The title and subtitle are read once, when show() runs, and a null title becomes an
            // empty string.
            String title = this.title;
            BiometricPrompt.PromptInfo promptInfo = (new BiometricPrompt.PromptInfo.Builder())
                    .setTitle(title == null ? "" : title)
                    .setSubtitle(this.subtitle)
                    .setNegativeButtonText(activity.getString(R.string.cancel))
                    .build();

            prompt.authenticate(promptInfo);
        }

        public final Builder setErrorCallback(ip1<cz5> errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public final Builder setFailCallback(ip1<cz5> failCallback) {
            this.failCallback = failCallback;
            return this;
        }

        public final Builder setSuccessCallback(kp1<? super BiometricPrompt.AuthenticationResult, cz5> successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        private ip1<cz5> errorCallback;
        private String title;
        private String subtitle;
        private ip1<cz5> failCallback;
        private kp1<? super BiometricPrompt.AuthenticationResult, cz5> successCallback;

        /**
         * These static accessors give the anonymous callback class access to the builder's private
         * callback fields.
         */
        public static final kp1 getSuccessCallback(Builder builder) {

            return builder.successCallback;
        }

        public static final ip1 getFailCallback(Builder builder) {
            return builder.failCallback;
        }

        public static final ip1 getErrorCallback(Builder builder) {
            return builder.errorCallback;
        }

    }

    public static final class Companion {
        public final boolean isAvailable(Context ctx) {
            return iz.new__3(ctx).s() == 0;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * The single shared Companion instance, created with the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
}
