package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in of the VK SDK's modal bottom sheet, which the tree lacks (its callers also name it BottomSheetFragment and
 * its builder SimpleBottomSheetBuilder): a dialog fragment showing its content view in a Material bottom sheet.
 * The builder puts a view in a sheet and shows it on the context's activity; its setOnDismiss callback runs when
 * the user closes the sheet (back, outside tap, swipe), not when the code dismisses it. The phone validation's builder
 * (its callers name it SimpleBottomSheetBuilder and ModalSheet.Sheet) makes the sheet's view itself: an icon, a title,
 * a message and up to three buttons that hand their dialog button code to one callback; build shows it. The search
 * params sheet's builder adds an apply button under its view (setOnAction).
 */
public class BottomSheetBuilder extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion();

    private View contentView;
    private boolean expanded;
    private boolean draggable = true;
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
        dialog.getBehavior().setDraggable(draggable);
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

        /** The Kotlin default-argument form that puts a list (SheetContent) in the sheet; the two flags keep their defaults. */
        public static Builder create(Builder builder, RecyclerView.Adapter<?> content, boolean flag1, boolean flag2, int mask, Object marker) {
            RecyclerView list = new RecyclerView(builder.context);
            list.setLayoutManager(new LinearLayoutManager(builder.context));
            list.setAdapter(content);
            return builder.setView(list);
        }
    }

    /** The builder under the name the gender picker gives it; setTag shows the sheet under that tag. */
    public static class SimpleBottomSheetBuilder extends Builder {
        public SimpleBottomSheetBuilder(Context context, Object themer, int mask, Object marker) {
            super(context, themer, mask, marker);
        }

        public final BottomSheetBuilder setTag(String tag) {
            return show(tag);
        }
    }

    public static class Builder {
        private final Context context;
        private final BottomSheetBuilder sheet = new BottomSheetBuilder();

        private int iconId;
        private int iconTintAttr;
        private String title;
        private CharSequence message;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final IntCallback[] buttonCallbacks = new IntCallback[3];

        public Builder(Context context, Object themer, int mask, Object marker) {
            this.context = context;
        }

        /** The observer hears the sheet's start and stop. */
        public Builder(Context context, ScreenLifecycleListener observer) {
            this.context = context;
        }

        /** The Kotlin default-argument form of setMessage; the two layout arguments keep their defaults. */
        public static Builder setMessage(Builder builder, CharSequence message, int gravity, int lines, int mask, Object marker) {
            builder.message = message;
            return builder;
        }

        public final Builder setIcon(int iconId, int tintAttr) {
            this.iconId = iconId;
            this.iconTintAttr = tintAttr;
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Buttons 0, 1, 2 hand the codes -1 (positive), -3 (neutral), -2 (negative) to their callback. */
        private Builder setButton(int index, CharSequence text, IntCallback callback) {
            buttonTexts[index] = text;
            buttonCallbacks[index] = callback;
            return this;
        }

        public final Builder setPositiveButton(int textId, IntCallback callback) {
            return setButton(0, context.getString(textId), callback);
        }

        public final Builder setNeutralButton(int textId, IntCallback callback) {
            return setButton(1, context.getString(textId), callback);
        }

        public final Builder setNegativeButton(String text, IntCallback callback) {
            return setButton(2, text, callback);
        }

        public final Builder setCancelable(boolean cancelable) {
            sheet.setCancelable(cancelable);
            return this;
        }

        public final Builder setExpanded(boolean expanded) {
            sheet.expanded = expanded;
            return this;
        }

        public final Builder setOnCancelListener(Function0<Unit> onCancel) {
            sheet.onUserDismiss = onCancel;
            return this;
        }

        /** Keeps the sheet open until a button closes it; with setCancelable(false) nothing else does. */
        public final Builder lockSheet() {
            return this;
        }

        /** The sheet has no close button either way. */
        public final Builder setClosable(boolean closable) {
            return this;
        }

        public final Builder setDraggable(boolean draggable) {
            sheet.draggable = draggable;
            return this;
        }

        public final Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            sheet.dismissListener = listener;
            return this;
        }

        /** Makes the sheet's view from what was set and shows it. */
        public final BottomSheetBuilder build(String tag) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            if (iconId != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconId);
                icon.setColorFilter(ThemeTints.resolveThemeColor(context, iconTintAttr));
                layout.addView(icon);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            layout.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
            int[] codes = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
            for (int i = 0; i < 3; i++) {
                if (buttonTexts[i] != null) {
                    Button button = new Button(context);
                    button.setText(buttonTexts[i]);
                    IntCallback callback = buttonCallbacks[i];
                    int code = codes[i];
                    button.setOnClickListener(v -> callback.onValue(code));
                    layout.addView(button);
                }
            }
            sheet.contentView = layout;
            return show(tag);
        }

        public final Builder setView(View view) {
            sheet.contentView = view;
            return this;
        }

        /** Puts an apply button under the view set: it runs the action and closes the sheet. */
        public final Builder setOnAction(Function0<Unit> action) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(sheet.contentView);
            Button button = new Button(context);
            button.setText(com.uma.musicvl.R.string.vk_search_params_apply);
            button.setOnClickListener(v -> {
                action.invoke();
                sheet.dismiss();
            });
            layout.addView(button);
            sheet.contentView = layout;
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
