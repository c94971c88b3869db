package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's bottom sheet dialogs (menus, confirmations, player settings). Each subclass
 * gives its name and, when it is opened from another dialog, that previous dialog.
 */
public class BaseDialog extends BottomSheetDialog {
    private final String name;
    private final Dialog prevDialog;

    public BaseDialog(Context context, String name, Dialog prevDialog) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.name = name;
        this.prevDialog = prevDialog;
    }

    public BaseDialog(Context context, String name) {
        this(context, name, null);
    }

    public BaseDialog(Context context) {
        this(context, null, null);
    }

    public /* synthetic */ BaseDialog(Context context, String name, Dialog prevDialog, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask marks prevDialog as omitted, and it defaults to null.
        this(context, name, (mask & 4) != 0 ? null : prevDialog);
    }
}
