/*
 * Shows a dialog titled with a URL that offers to open it through a caller-supplied callback or to
 * copy it to the clipboard.
 */
package unnamed

import kotlin.jvm.functions.Function0

import android.content.Context
import android.content.DialogInterface
import android.text.ClipboardManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

object ItemActionsDialog {
    private fun onActionSelected(actions: ArrayList<String>, openListener: Function0<Unit>, ctx: Context, url: String?, dialog: DialogInterface, which: Int) {
        // which indexes the list of action keys, not the displayed labels, so both lists must be
        // filled in the same order.
        when (actions[which]) {
            "open" -> openListener.invoke()
            "copy" -> {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = url
                Toast.makeText(ctx, StyleIds.themeIdPrimary, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showActions(ctx: Context, url: String?, openListener: Function0<Unit>) {
        // actions holds the localized labels shown in the dialog; actionNames holds the matching
        // keys at the same index, e.g. index 1 is the second label and maps to copy.
        val actions = ArrayList<String>()
        val actionNames = ArrayList<String>()

        actions.add(ctx.getString(StyleIds.themeIdSecondary))
        actionNames.add("open")

        actions.add(ctx.getString(StyleIds.themeIdTertiary))
        actionNames.add("copy")

        AlertDialog.Builder(ctx)
                .setTitle(url)
                .setItems(actions.toTypedArray()) { dialog, which ->
                    onActionSelected(actionNames, openListener, ctx, url, dialog, which)
                }
                .show()
    }
}
