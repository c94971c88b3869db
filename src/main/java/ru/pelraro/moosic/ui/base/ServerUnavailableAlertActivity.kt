/*
 * Shows a server-unavailable screen in one of two forms, chosen once in onCreate. When the user is
 * authorized, has an active subscription and has at least one downloaded track in the downloads
 * playlist, the button opens downloads in MainActivity. Otherwise the button retries the
 * connection. Both handlers close the alert with finish, but the retry closes it only after a
 * successful check.
 */
package ru.pelraro.moosic.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.main.MainActivity
import unnamed.App2
import unnamed.PriorityExecutors
import unnamed.ServerAvailability
import unnamed.ServerUnavailableBinding

class ServerUnavailableAlertActivity : BaseActivity() {

    private lateinit var binding: ServerUnavailableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ServerUnavailableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both the app flag and the subscription must hold, and because && short-circuits, the
        // database count runs only when they do.
        val isAuthorized = App2.getAppVersion().authorized && App2.getProfileVersion().subscription.isActive
        if (isAuthorized && App2.getDatabase().getPlaylistDao().getMyDownloads().tracksCount(TrackState.DOWNLOADED, null) > 0) {
            binding.title.text = getText(R.string.server_unavailable_title)
            binding.description.text = getText(R.string.server_unavailable_subtitle)
            binding.button.text = getText(R.string.server_unavailable_button)
            binding.button.setOnClickListener(::onOpenDownloadsClick)
        } else {
            binding.title.text = getText(R.string.server_unavailable_title_no_subscription)
            binding.description.text = getText(R.string.server_unavailable_subtitle_no_subscription)
            binding.button.text = getText(R.string.server_unavailable_button_no_subscription)
            binding.button.setOnClickListener(::onReconnectClick)
        }
    }

    private fun onOpenDownloadsClick(ignored: View) {
        val intent = Intent(this, MainActivity::class.java)
        // Only the action string is set on the intent and no extras are passed; finish then takes
        // the alert off the back stack.
        intent.action = "com.uma.musicvl.DOWNLOADS"
        startActivity(intent)
        finish()
    }

    private fun onReconnectClick(ignored: View) {
        // Closes the alert once the server is reachable again
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM) {
            if (ServerAvailability.INSTANCE.checkAvailability()) {
                finish()
            }
        }
    }
}
