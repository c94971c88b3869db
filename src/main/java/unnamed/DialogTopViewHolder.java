package unnamed;

import android.view.View;

/** The top row of a bottom sheet list (layout item_dialog_top): nothing to bind. */
public final class DialogTopViewHolder extends BaseViewHolder4 {
    public DialogTopViewHolder(View root) {
        super(root);
    }
}
