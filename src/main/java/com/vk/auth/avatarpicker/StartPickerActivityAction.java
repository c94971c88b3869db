/*
 * A no-argument action that launches the stored intent from the avatar picker activity and asks
 * for a result.
 */
package com.vk.auth.avatarpicker;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StartPickerActivityAction extends Lambda implements Function0 {
    final AuthAvatarPickerActivity activity;
    final Intent intent;

    StartPickerActivityAction(AuthAvatarPickerActivity activity, Intent intent) {
        super(0);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        // Request code 3 identifies this launch when the activity later receives the returned
        // result.
        activity.startActivityForResult(intent, 3);
        return Unit.INSTANCE;
    }
}
