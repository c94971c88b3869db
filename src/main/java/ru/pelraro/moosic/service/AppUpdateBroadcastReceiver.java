/*
 * Reacts to Android's package-replaced broadcast for this app: if the current app state reports an
 * authorized user, it tells the data manager about the update. Other actions and a null intent are
 * ignored.
 */
package ru.pelraro.moosic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.MY_PACKAGE_REPLACED")) {
            if (App2.getAppVersion().getAuthorized()) {
                App2.getDataManager().onAppUpdated();
            }
        }
    }
}
