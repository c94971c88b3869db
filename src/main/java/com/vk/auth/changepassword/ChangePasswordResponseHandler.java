/*
 * Handles the JSON response of a password change for the change-password activity. A null response
 * yields null and leaves the activity open. A non-null one marks the result as OK, closes the
 * activity, records the change in statistics and returns a new object holding result 1. Any
 * throwable is rethrown unchanged.
 */
package com.vk.auth.changepassword;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import unnamed.StatisticsTracker;

final class ChangePasswordResponseHandler extends Lambda implements Function1 {
    final VkChangePasswordActivity activity;

    ChangePasswordResponseHandler(VkChangePasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object json) {
        try {
            JSONObject result;
            // A null response has no side effects: nothing is closed or tracked.
            if ((JSONObject) json == null) {
                result = null;
            } else {
                // -1 is Activity.RESULT_OK, so the caller that started this activity sees success.
                activity.setResult(-1);
                activity.finish();
                StatisticsTracker.instance.trackPasswordChanged();
                result = new JSONObject();
                result.put("result", 1);
            }
            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates as is;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
