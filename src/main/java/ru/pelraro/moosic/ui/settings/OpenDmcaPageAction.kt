package ru.pelraro.moosic.ui.settings

import android.content.Intent
import android.net.Uri
import unnamed.App2

internal object OpenDmcaPageAction : () -> Unit {
    override fun invoke() {
        // The new-task flag is required when starting an activity from a non-activity context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://music.example/dmca")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Skips silently when no installed app can handle the link.
        if (intent.resolveActivity(App2.getApp().packageManager) != null) {
            App2.getApp().startActivity(intent)
        }
    }
}
