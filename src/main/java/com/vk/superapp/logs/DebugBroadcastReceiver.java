/*
 * Opens the debug log screen when the dialer secret-code broadcast arrives with the expected code.
 * onReceive checks the action suffix, takes the code from the host of the data URI, compares it
 * with a code built from an integer app id resource, and on a match starts
 * SuperappDebugLogsActivity in a new task.
 */
package com.vk.superapp.logs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DebugBroadcastReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion(null);

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri uri = intent.getData();
        String action = intent.getAction();
        boolean shouldOpen = false;
        if (action != null && action.endsWith("android.provider.Telephony.SECRET_CODE")) {
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    // The secret code is the app id followed by "725".
                    Resources resources = context.getResources();
                    // The resource is looked up by name in the app's own package. If it is absent,
                    // getIdentifier returns 0 and getInteger then throws
                    // Resources.NotFoundException.
                    int id = resources.getIdentifier("com_vk_sdk_AppId", "integer", context.getPackageName());
                    int vkAppId = resources.getInteger(id);
                    // The code is built by string concatenation, so an app id of 123 gives
                    // "123725", and the host must match it exactly.
                    shouldOpen = Intrinsics.areEqual(host, vkAppId + "725");
                }
            }
        }
        if (shouldOpen) {
            Intent activityIntent = new Intent(context, SuperappDebugLogsActivity.class);
            // A receiver's context is not an activity, and starting an activity from such a
            // context without this flag fails.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
