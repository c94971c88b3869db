/*
 * Handles a bridge copy request by reading the "text" field from the JSON payload and putting it
 * on the system clipboard as plain text. It then reports success, but only when a bridge is
 * attached.
 */
package unnamed
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import org.json.JSONObject

internal class CopyTextBridge : PermissionRequester() {
    override fun execute(jsonData: String) {
        val text = JSONObject(jsonData).optString("text")
        val clipboardManager = MusicAppConfig.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Text", text)
        clipboardManager.setPrimaryClip(clipData)
        bridge?.let {
            it.sendResult(JsApiMethodType.COPY_TEXT, BridgeHost.success(), null)
        }
    }
}
