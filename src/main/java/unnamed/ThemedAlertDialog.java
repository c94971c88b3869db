/*
 * Extends the appcompat AlertDialog with a builder that applies a fixed dialog theme, a window
 * background and dp-based spacing. The builder records whether list items and buttons were set. It
 * also keeps the custom view, dismiss listener and cancelable flag to itself instead of handing
 * them to the parent builder. show() then does the remaining work: it refuses to show for a gone
 * activity, builds through the overridden create(), ties dismissal to the activity's destruction,
 * adds the custom view into customPanel, pads buttonPanel, opens the keyboard for text fields and
 * schedules a layout action.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

public class ThemedAlertDialog extends AlertDialog {

    /**
     * Default theme, handed to the one-argument Builder constructor through the Defaults factory.
     */
    private static final int themeRes = StyleResIds.styleDialog;

    /**
     * Converted from dp once at class load with Resources.getSystem(), so these values follow the
     * system's display metrics rather than any themed context.
     */
    private static final int maxWidth = DimenUtils.dpToPx(Resources.getSystem(), 400);
    private static final int spacing = DimenUtils.dpToPx(Resources.getSystem(), 8);
    private static final int horizontalPadding = DimenUtils.dpToPx(Resources.getSystem(), 14);

    public static final int getMaxWidth() {
        return maxWidth;
    }
    public static final int getSpacing() {
        return spacing;
    }
    public static final int getHorizontalPadding() {
        return horizontalPadding;
    }

    /**
     * Supplies the default theme id; its marker argument is ignored.
     */
    protected static final Defaults factory = new Defaults(null);

    public static final int getThemeRes() {
        return themeRes;
    }

    protected ThemedAlertDialog() {
        super(null, 0);
    }

    public static class Builder extends AlertDialog.Builder {

        /**
         * Shared by every builder; show() uses it to open the keyboard for text-input dialogs.
         */
        public static final WindowHelper helper = new WindowHelper(null);
        /**
         * hasItems is set by the list setters and hasButtons by the button setters; show() reads
         * them only to decide whether buttonPanel gets padding.
         */
        private boolean hasItems;
        private boolean hasButtons;

        /**
         * Kept here instead of being passed to the parent builder. Only show() adds it, after the
         * dialog is on screen, so a dialog made by create() alone has no custom view.
         */
        private View customView;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private Integer customViewResId;

        /**
         * Defaults to true; it is applied to the dialog in create() and again in show().
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this(context, ThemedAlertDialog.factory.getThemeResId());
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
            Intrinsics.checkNotNullParameter(context, "context");
            super.g(LayoutIds.dialogLayout);
        }

        @Override
        public ThemedAlertDialog.Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            hasButtons = true;
            super.a(text, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
            // Each list setter records hasItems, so show() can treat list dialogs without buttons
            // differently.
            hasItems = true;
            super.setSingleChoiceItems(adapter, checkedItem, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setSingleChoiceItems(CharSequence[] sequences, int checkedItem, DialogInterface.OnClickListener listener) {
            hasItems = true;
            super.setSingleChoiceItems(sequences, checkedItem, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setNegativeButton(int buttonTextRes, DialogInterface.OnClickListener listener) {
            hasButtons = true;
            super.setNegativeButton(buttonTextRes, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            hasItems = true;
            super.setAdapter(adapter, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setItems(CharSequence[] sequences, DialogInterface.OnClickListener listener) {
            hasItems = true;
            super.setItems(sequences, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setPositiveButton(int buttonTextRes, DialogInterface.OnClickListener listener) {
            hasButtons = true;
            super.setPositiveButton(buttonTextRes, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder try__2(CharSequence text) {
            super.try__2(text);
            return this;
        }

        public ThemedAlertDialog.Builder setMessageRes(int messageRes) {
            super.t(messageRes);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setTitle(CharSequence text) {
            super.setTitle(text);
            return this;
        }

        public ThemedAlertDialog.Builder setTitleRes(int titleRes) {
            super.v(titleRes);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder new__3(boolean cancelable) {
            // Stored only; the parent builder never sees it, so create() and show() set it on the
            // dialog themselves.
            this.cancelable = cancelable;
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            customView = view;
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            onDismissListener = listener;
            return this;
        }

        @Override
        public AlertDialog show() {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Activity activity = ContextExtKt.findActivity(context);
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }

            // Goes through the overridden create(), which applies cancelable and the background.
            AlertDialog dialog = create();
            dialog.setOnShowListener(onShowListener);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCancelable(cancelable);
            // Hands ActivityLifecycleHelper a callback that dismisses the dialog, registered for
            // this activity's destruction.
            ActivityLifecycleHelper.whenActivityDestroyed(activity, new Function0() {
                @Override
                public Object invoke() {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            });
            // The panels are looked up only after show(), because the dialog installs its content
            // view when it is first shown; before that, findViewById finds nothing.
            dialog.show();
            boolean isTextInputField = false;
            FrameLayout customPanel = dialog.findViewById(ViewIds6.customPanel);
            if (customPanel != null) {
                // A layout resource is inflated only when no view object was given; attachToRoot
                // is false so that the explicit params below apply.
                if (customView == null && customViewResId != null) {
                    LayoutInflater inflater = LayoutInflater.from(customPanel.getContext());
                    customView = inflater.inflate(customViewResId, customPanel, false);
                }
                View customView = this.customView;
                if (customView != null) {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    customPanel.addView(customView, lp);
                    // Direct children that take text input make the keyboard show
                    if (customView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) customView;
                        boolean hasEditText = false;
                        // Only direct children count, so an EditText nested one level deeper, or a
                        // customView that is itself an EditText, leaves the keyboard closed.
                        for (int i = 0, n = group.getChildCount(); i < n; i++) {
                            View child = group.getChildAt(i);
                            if ((child instanceof EditText)) hasEditText = true;
                        }
                        isTextInputField = hasEditText;
                    }
                }
            }
            ViewGroup buttonPanel = dialog.findViewById(ViewIds6.buttonPanel);
            // Equivalent to !hasItems || hasButtons, so padding is skipped only for a list dialog
            // without buttons. For example, setItems plus setPositiveButton still gets padding.
            if (buttonPanel != null && (!hasItems || hasItems && hasButtons)) {
                ViewPaddingKt.setPaddingWithDefaults(buttonPanel, 0, spacing, 0, horizontalPadding, 5, null);
            }
            // Done only after the custom view is added, since only then is it known whether the
            // view holds an EditText.
            if (isTextInputField) Builder.helper.configureWindow(dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                View visibleView = window.getDecorView();
                if (visibleView != null) {
                    // Defers DialogLayoutAction to the decor view's global layout, after the
                    // dialog's views have been measured.
                    ViewExtensionsKt2.doOnGlobalLayout(visibleView, new DialogLayoutAction(dialog));
                }
            }
            return dialog;
        }

        @Override
        public AlertDialog create() {
            AlertDialog created = super.create();
            Intrinsics.checkNotNullExpressionValue(created, "super.create()");
            // The parent builds the dialog, and cancelable is set here so that dialogs made by
            // create() alone honour it too.
            created.setCancelable(cancelable);
            Context context;
            // The appcompat builder's context is normally a ContextThemeWrapper around the
            // caller's context. Its base context is used for the background, falling back to the
            // themed context when there is none.
            if (getContext() instanceof ContextThemeWrapper) {
                ContextThemeWrapper w = (getContext()instanceof ContextWrapper ? (ContextThemeWrapper)
                        getContext() : null);
                context = (w == null ? null : w.getBaseContext());
            } else {
                context = null;
            }

            if (context == null) {
                context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
            }
            Window window = created.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(DialogBackground.create(context));
            }
            return created;
        }

        @Override
        public ThemedAlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                DialogInterface.OnMultiChoiceClickListener listener) {
            hasItems = true;
            super.setMultiChoiceItems(items, checkedItems, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder m(CharSequence text, DialogInterface.OnClickListener listener) {
            hasButtons = true;
            super.m(text, listener);
            return this;
        }

        @Override
        public ThemedAlertDialog.Builder r(CharSequence text, DialogInterface.OnClickListener listener) {
            hasButtons = true;
            super.r(text, listener);
            return this;
        }

        public static final class WindowHelper {
            public void configureWindow(AlertDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Window window = dialog.getWindow();
                if (window == null) {
                    return;
                }
                // Clearing NOT_FOCUSABLE and ALT_FOCUSABLE_IM lets the window take focus and
                // connect to the input method. ALWAYS_VISIBLE then opens the keyboard when the
                // window gains focus.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            private WindowHelper() {}

            public WindowHelper(DefaultConstructorMarker marker) {
                this();
            }
        }

        private static boolean sharedFlag = true;

        private static final int defaultPadding = DimenUtils.dpToPx(Resources.getSystem(), 16);
        private static final int defaultSpacing = DimenUtils.dpToPx(Resources.getSystem(), 10);
        private static final int defaultSmall = DimenUtils.dpToPx(Resources.getSystem(), 2);

    }

    protected static final class Defaults {
        public final int getThemeResId() {
            return ThemedAlertDialog.getThemeRes();
        }
        private Defaults() {}

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }
}
