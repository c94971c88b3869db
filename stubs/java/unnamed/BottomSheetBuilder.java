package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in of the VK SDK's modal bottom sheet, which the tree lacks (its callers also name it BottomSheetFragment and
 * its builder SimpleBottomSheetBuilder): a dialog fragment showing its content view in a Material bottom sheet.
 * The builder puts a view in a sheet and shows it on the context's activity; its setOnDismiss callback runs when
 * the user closes the sheet (back, outside tap, swipe), not when the code dismisses it.
 */
public class BottomSheetBuilder extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion();

    private View contentView;
    private boolean expanded;
    private Function0<Unit> onUserDismiss;
    private DialogInterface.OnDismissListener dismissListener;

    /** The Kotlin default-argument form the callers use; the two flags keep their defaults. */
    public static void setContentView(BottomSheetBuilder sheet, View view, boolean flag1, boolean flag2, int mask, Object marker) {
        sheet.contentView = view;
    }

    public final void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (expanded) {
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onUserDismiss != null) {
            onUserDismiss.invoke();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The Kotlin default-argument form of Builder.setView. */
        public static Builder setView(Builder builder, View view, boolean flag, int mask, Object marker) {
            return builder.setView(view);
        }
    }

    public static class Builder {
        private final Context context;
        private final BottomSheetBuilder sheet = new BottomSheetBuilder();

        public Builder(Context context, Object themer, int mask, Object marker) {
            this.context = context;
        }

        public final Builder setView(View view) {
            sheet.contentView = view;
            return this;
        }

        public final Builder withDefaultStyle() {
            return this;
        }

        public final Builder expand() {
            sheet.expanded = true;
            return this;
        }

        public final Builder setOnDismiss(Function0<Unit> onDismiss) {
            sheet.onUserDismiss = onDismiss;
            return this;
        }

        /** Shows the sheet on the activity the context belongs to. */
        public final BottomSheetBuilder show(String tag) {
            Activity activity = ContextExtKt.findActivity(context);
            sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
            return sheet;
        }
    }
}
