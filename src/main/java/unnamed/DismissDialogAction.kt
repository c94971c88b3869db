package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Reads dialogRef only when invoked, and a null element does nothing.
 */
internal class DismissDialogAction(private val dialogRef: ObjectRef<NoticeDialog?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}
