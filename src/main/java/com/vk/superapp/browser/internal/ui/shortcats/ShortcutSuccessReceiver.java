/*
 * Shows a short toast confirming that a shortcut was added each time the broadcast arrives. The
 * intent's contents are not read.
 */
package com.vk.superapp.browser.internal.ui.shortcats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import unnamed.StyleResourceIds;

public final class ShortcutSuccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, StyleResourceIds.shortcutAdded, Toast.LENGTH_SHORT).show();
    }
}
