/*
 * Shows a confirmation dialog with a title, a message, positive and cancel buttons and an optional
 * checkbox, usually configured through the nested Builder. The constructor inflates the layout,
 * fills the views and registers the dialog itself as click listener for both buttons. A positive
 * click passes the checkbox state to the confirm callback and dismisses. The cancel button goes
 * through cancel(), as other cancels do, and so reaches the cancel callback if one was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.uma.musicvl.R;

public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    private final ConfirmDialogBinding binding;
    /**
     * May be null; a positive click then still dismisses the dialog.
     */
    private final Function1<Boolean, Unit> confirmListener;

    public ConfirmDialog(Context context, String text, String confirmTitle, String positiveText, boolean checkboxVisible, String checkboxText, boolean checkboxChecked, Function1<? super Boolean, Unit> confirmListener, Function0<Unit> cancelListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(confirmTitle, "confirmTitle");
        // The cast narrows the wildcard type; the callback is only called with a Boolean.
        this.confirmListener = (Function1<Boolean, Unit>) confirmListener;
        ConfirmDialogBinding inflated = ConfirmDialogBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        this.setContentView(this.binding.getRoot());
        this.binding.positiveButton.setText(positiveText);
        this.binding.title.setText(confirmTitle);
        this.binding.message.setText(text);
        this.binding.positiveButton.setOnClickListener(this);
        this.binding.cancelButton.setOnClickListener(this);
        int visibility;
        // A hidden checkbox is GONE, so it takes no space.
        if (checkboxVisible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        this.binding.checkbox.setVisibility(visibility);
        // The checked state is set even when the checkbox is hidden, so a confirm still reports
        // checkboxChecked through isChecked().
        this.binding.checkbox.setChecked(checkboxChecked);
        this.binding.checkbox.setText(checkboxText);
        Window window = this.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the window draws no background of its own
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window1 = this.getWindow();
        if (window1 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
            // content.
            window1.setLayout(-1, -2);
        }
        // Without a cancel callback no listener is set, and cancel() just closes the dialog.
        if (cancelListener != null) {
            this.setOnCancelListener(di -> {
                ConfirmDialog.dispatchCancel(cancelListener, di);
            });
        }
    }

    /**
     * Adapts the DialogInterface callback to the no-argument function; the dialog argument is
     * ignored.
     */
    private static final void dispatchCancel(Function0 onCancelListener, DialogInterface di) {
        onCancelListener.invoke();
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, this.binding.positiveButton)) {
            Function1<Boolean, Unit> listener = this.confirmListener;
            if (listener != null) {
                listener.invoke(this.binding.checkbox.isChecked());
            }
            // dismiss(), unlike cancel(), does not fire the cancel listener, so a confirm is never
            // also reported as a cancel.
            this.dismiss();
        } else if (Intrinsics.areEqual(view, this.binding.cancelButton)) {
            // cancel() fires the listener set in the constructor and closes the dialog.
            this.cancel();
        }
    }

    /**
     * Collects options and passes them to the constructor in build(); each setter returns the
     * builder for chaining. Title and positive text start as the confirmation and yes strings, the
     * checkbox starts hidden, and both callbacks start null.
     */
    public static final class Builder {
        private final String message;
        private Function1<? super Boolean, Unit> confirmListener;
        private Function0<Unit> cancelListener;
        private boolean checkboxVisible;
        private boolean checkboxChecked;
        private final Context context;
        private String positiveText;
        /**
         * Stays null unless setCheckbox is called.
         */
        private String checkboxText;
        private String title;

        public Builder(Context context, String text) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(text, "text");
            this.context = context;
            this.message = text;

            String title = context.getString(R.string.confirmation);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.confirmation)");

            this.title = title;

            String yes = context.getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(yes, "context.getString(R.string.yes)");
            positiveText = yes;
        }

        public final Builder setConfirmListener(Function1<? super Boolean, Unit> onConfirmListener) {
            Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
            this.confirmListener = onConfirmListener;
            return this;
        }

        public final Builder setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            return this;
        }

        public final Builder setPositiveButton(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.positiveText = title;
            return this;
        }

        /**
         * Takes a string resource id and resolves it right away with the builder's context.
         */
        public final Builder setPositiveButtonRes(int title) {
            String str = this.context.getString(title);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(title)");
            this.positiveText = str;
            return this;
        }

        public final Builder setCancelListener(Function0<Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.cancelListener = listener;
            return this;
        }

        /**
         * The only way to make the checkbox visible; no setter hides it again.
         */
        public final Builder setCheckbox(String checkboxText, boolean checked) {
            Intrinsics.checkNotNullParameter(checkboxText, "checkboxText");
            this.checkboxVisible = true;
            this.checkboxText = checkboxText;
            this.checkboxChecked = checked;
            return this;
        }

        /**
         * Each call makes a new dialog from the current options, so one builder can produce
         * several dialogs.
         */
        public final ConfirmDialog build() {
            Context context = this.context;
            return new ConfirmDialog(context,
                    this.message,
                    this.title,
                    this.positiveText,
                    this.checkboxVisible, this.checkboxText,
                    this.checkboxChecked,
                    this.confirmListener, this.cancelListener);
        }
    }
}
