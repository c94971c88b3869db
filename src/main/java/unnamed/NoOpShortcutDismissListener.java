/*
 * Dismiss listener that ignores action selection and passes dismissal to
 * DismissDefaults.noOpDismiss.
 */
package unnamed;

final public class NoOpShortcutDismissListener implements DialogCallbacks.ShortcutDismissListener {
    NoOpShortcutDismissListener() {
    }


    @Override
    public void onDismiss() {
        DialogCallbacks.ShortcutDismissListener.DismissDefaults.noOpDismiss(this);
    }

    // Selecting the action needs no handling here.
    @Override
    public void onSelected(DialogData.Action data) {
    }
}
