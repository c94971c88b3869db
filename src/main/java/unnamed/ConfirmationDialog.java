/*
 * Builds a bottom-sheet confirmation dialog whose content comes from subclasses. When the dialog
 * is created, buildContentView inflates a frame layout, fills it with the subclass's main content
 * and any extra content, and sets up the confirm and cancel buttons from showConfirmButton and
 * showCancelButton. The result is handed to BottomSheetBuilder.setContentView before the base
 * dialog is built. A button tap reports to the listener set by setListener and then dismisses the
 * dialog, while cancelling the dialog itself reports onDismiss.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmationDialog extends BottomSheetBuilder {

    /**
     * onConfirm follows a confirm tap and onCancel follows a cancel-button tap. onDismiss follows
     * a cancel of the dialog itself, through onCancel.
     */
    public interface ConfirmationListener {

        void onConfirm();
        void onDismiss();
        void onCancel();


        // Empty default bodies for the optional callbacks.
        final class DefaultImpls {

            public static void onCancel(ConfirmationListener $this) {
            }

            public static void onConfirm(ConfirmationListener $this) {
            }

            public static void onDismiss(ConfirmationListener $this) {
            }
        }
    }

    /**
     * Assigned in buildContentView; each later use null-checks them, so a layout without one of
     * these ids just skips that step.
     */
    private TextView confirmButton;
    private TextView cancelButton;
    private ViewGroup buttonContainer;
    /**
     * Read at tap time rather than at build time, so a listener set after the view is built still
     * gets callbacks; null means taps only dismiss.
     */
    private ConfirmationListener listener;

    /**
     * The listener runs before dismiss(), so its onCancel sees the dialog still showing.
     */
    private static final void onCancelClicked(ConfirmationDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConfirmationListener confirmationListener = this$0.listener;
        if (confirmationListener == null) {
        } else {
            confirmationListener.onCancel();
        }
        this$0.dismiss();
    }

    /**
     * Same order as the cancel path: onConfirm first, then dismiss().
     */
    private static final void onConfirmClicked(ConfirmationDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConfirmationListener confirmationListener = this$0.listener;
        if (confirmationListener == null) {
        } else {
            confirmationListener.onConfirm();
        }
        this$0.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The content is installed before super.onCreateDialog builds the dialog; a null view
        // leaves the sheet without content.
        View view = buildContentView();
        if (view != null) {
            BottomSheetBuilder.setContentView(this, view, false, false, 2, null);
        }
        return super.onCreateDialog(bundle);
    }

    /**
     * Returning null means no extra container is filled.
     */
    protected View createExtraContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return null;
    }

    /**
     * buildContentView adds the returned view to the frame itself, so it should not already have a
     * parent.
     */
    protected abstract View createMainContent(LayoutInflater layoutInflater, ViewGroup viewGroup);


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onCancel(dialogInterface);
        // This path reports onDismiss, not onCancel. The button taps close through dismiss() and
        // do not come here.
        ConfirmationListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onDismiss();
        }
    }

    protected View buildContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // useAltLayout picks between the two layouts; both must supply the ids looked up below.
        View view = inflater.inflate(useAltLayout() ? LayoutIds.ALT_LAYOUT : LayoutIds.DEFAULT_LAYOUT, null, false);
        FrameLayout contentFrame = (FrameLayout) view.findViewById(ResIds.contentFrame);
        confirmButton = (TextView) view.findViewById(ResIds.confirmId);
        cancelButton = (TextView) view.findViewById(ResIds.cancelId);
        buttonContainer = (ViewGroup) view.findViewById(ResIds.buttonContainerId);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        contentFrame.addView(createMainContent(inflater, contentFrame));
        View extra = createExtraContent(inflater, contentFrame);
        if (extra != null) {
            ((LinearLayout) view.findViewById(ResIds.extraContainer)).addView(extra);
        }
        // A shown confirm button takes its label from getTitleText; a hidden one also hides the
        // divider.
        if (showConfirmButton()) {
            TextView confirm = this.confirmButton;
            if (confirm != null) {
                confirm.setText(getTitleText());
            }
        } else {
            TextView confirm = this.confirmButton;
            if (confirm != null) {
                confirm.setVisibility(View.GONE);
            }
            view.findViewById(ResIds.dividerId).setVisibility(View.GONE);
        }
        // The divider is hidden if either button is hidden. With the defaults (confirm true,
        // cancel false), cancel is gone and the divider with it.
        if (!showCancelButton()) {
            TextView cancel = this.cancelButton;
            if (cancel != null) {
                cancel.setVisibility(View.GONE);
            }
            view.findViewById(ResIds.dividerId).setVisibility(View.GONE);
        } else {
            TextView cancelForText = this.cancelButton;
            if (cancelForText != null) {
                cancelForText.setText(getCancelText());
            }
            TextView cancelForColor = this.cancelButton;
            if (cancelForColor != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                cancelForColor.setTextColor(getCancelTextColor(context));
            }
            TextView cancelForClick = this.cancelButton;
            if (cancelForClick != null) {
                // The cancel tap handler is attached only when the button is shown.
                cancelForClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        onCancelClicked(ConfirmationDialog.this, clicked);
                    }
                });
            }
        }
        // The whole container hides only when both buttons are off.
        if (!(showConfirmButton() || showCancelButton())) {
            ViewGroup viewGroup = this.buttonContainer;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
        }
        // The confirm handler is attached even when the button is GONE, where it cannot be tapped.
        TextView confirmForClick = this.confirmButton;
        if (confirmForClick != null) {
            confirmForClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    onConfirmClicked(ConfirmationDialog.this, clicked);
                }
            });
        }
        return view;
    }

    protected abstract String getTitleText();

    /**
     * Defaults to the theme's accent color.
     */
    protected int getCancelTextColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ThemeTints.resolveThemeColor(context, android.R.attr.colorAccent);
    }

    /**
     * The default cancel label comes from a string resource.
     */
    protected String getCancelText() {
        String string = getString(StringRes.vk_bottom_sheet_confirmation_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_bo\u2026heet_confirmation_cancel)");
        return string;
    }

    /**
     * False selects DEFAULT_LAYOUT.
     */
    protected boolean useAltLayout() {
        return false;
    }

    /**
     * On by default, so the confirm button shows unless a subclass overrides this.
     */
    protected boolean showConfirmButton() {
        return true;
    }

    /**
     * Off by default, so onCancel is reached only in subclasses that enable the cancel button.
     */
    protected boolean showCancelButton() {
        return false;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public final void setListener(ConfirmationListener listener) {
        this.listener = listener;
    }

}
