/*
 * A zero-argument action that dismisses a dialog. The dialog is either a Dialog passed in
 * directly, whose dismiss failure is logged instead of thrown, or the dialog held in a shared
 * reference.
 */
package unnamed

import android.app.Dialog
import android.util.Log
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef

internal class DismissDialogAction(private val dialogRef: ObjectRef<NoticeDialog?>) : Lambda<Unit>(0), Function0<Unit> {
    private var dialog: Dialog? = null

    /** ProgressDialogHelper's form: dismisses the dialog itself and logs a failure instead of throwing it. */
    constructor(dialog: Dialog) : this(ObjectRef()) {
        this.dialog = dialog
    }

    override fun invoke() {
        dialog?.let {
            try {
                it.dismiss()
            } catch (e: Exception) {
                Log.e(ProgressDialogHelper.companion.javaClass.canonicalName, e.message ?: "")
            }
        }
        // The reference is read when the action runs, not when it is built, so a dialog assigned
        // later is still dismissed.
        dialogRef.element?.dismiss()
    }
}
