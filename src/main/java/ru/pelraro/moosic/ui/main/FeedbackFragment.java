/*
 * Shows a screen where the user types feedback and sends it. The submit button is enabled only
 * while the text is not blank. Submitting registers the fragment on the sender's result event and
 * sends the text. The result unregisters it and posts a close to the main thread, which goes back
 * only on success. Cancelling asks for confirmation when text was typed. The nullable
 * closeConfirmed flag and the current text together decide, through isActive2, whether the
 * fragment still wants to stay open. A window insets listener sets the content's top margin on
 * each inset pass.
 */
package ru.pelraro.moosic.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseFragment;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.ConfirmDialog;
import unnamed.FeedbackBinding;
import unnamed.FeedbackSender;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PriorityExecutors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewLayoutKt;
import unnamed.WindowInsetsExtensions;
import unnamed.WindowInsetsKt;

public final class FeedbackFragment extends BaseFragment implements FeedbackSender.Callback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding works only while the view
     * exists.
     */
    private FeedbackBinding binding;
    /**
     * null means no decision has been made yet, true allows closing, and false keeps the screen
     * open.
     */
    private Boolean closeConfirmed;

    private FeedbackBinding getBinding() {
        FeedbackBinding feedbackBinding = this.binding;
        Intrinsics.checkNotNull(feedbackBinding);
        return feedbackBinding;
    }

    /**
     * Runs on the main thread after onResult. A failed send leaves the screen open. On success the
     * flag is set before onBackPressed so that isActive2 already reports false when back is
     * handled.
     */
    private static final void closeAfterDelay(boolean success, FeedbackFragment feedbackFragment) {
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
        if (success) {
            feedbackFragment.closeConfirmed = true;
            MainActivity mainActivity = feedbackFragment.getMainActivity();
            if (mainActivity != null) {
                mainActivity.onBackPressed();
            }
        }
    }

    private static final void onSubmitClick(FeedbackFragment feedbackFragment, View view) {
        Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

        // Each click adds one registration on the result event, and onResult removes it when the
        // result arrives.
        App2.getApp().getFeedbackSender().getResultEvent().plusAssign(feedbackFragment);
        App2.getApp().getFeedbackSender().sendFeedback(feedbackFragment.getBinding().feedbackText.getText().toString());
        Analytics.tracker.trackEvent("Rate_us_feedback");
    }

    /**
     * Static accessor used by the inner listener classes to reach the binding.
     */
    public static final FeedbackBinding bindingOf(FeedbackFragment feedbackFragment) {
        return feedbackFragment.getBinding();
    }

    public final void setCloseConfirmed(Boolean bool) {
        this.closeConfirmed = bool;
    }

    @Override
    public void onResult(boolean z) {
        App2.getApp().getFeedbackSender().getResultEvent().minusAssign(this);
        // Whatever thread calls onResult, the closing work runs later on the main handler.
        PriorityExecutors.mainHandler.post(() -> closeAfterDelay(z, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root is not attached here; the fragment manager adds the returned view.
        this.binding = FeedbackBinding.inflate(layoutInflater, container, false);
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public final MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    /**
     * Returns true to keep the screen open: closeConfirmed false gives true and true gives false.
     * When it is null the result depends on the text, so "" gives false and "  " gives true
     * because any length counts.
     */
    @Override
    public boolean isActive2() {
        Boolean bool = this.closeConfirmed;
        if (bool != null) {
            if (!bool.booleanValue()) {
                return true;
            }
        } else {
            CharSequence text = getBinding().feedbackText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.feedbackText.text");
            if (text.length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        WindowInsetsExtensions.applyWindowInsetsListener(view, new WindowInsetsListener());

        getBinding().cancelButton.setOnClickListener(view1 -> onCancelClick(this, view1));
        // Stays disabled until the text watcher first sees non-blank input.
        getBinding().submitButton.setEnabled(false);
        getBinding().submitButton.setOnClickListener(view1 -> onSubmitClick(this, view1));
        getBinding().feedbackText.requestFocus();
        getBinding().feedbackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                boolean z = false;
                if (charSequence != null) {
                    // isBlank treats whitespace-only input as empty, so "  " keeps submit disabled
                    // while the cancel check still counts it as text.
                    if (!StringsKt.isBlank(charSequence)) {
                        z = true;
                    }
                }
                bindingOf(FeedbackFragment.this).submitButton.setEnabled(z);
            }
        });
    }

    /**
     * With text and an attached context, asks for confirmation before going back. With text but no
     * context, nothing happens; with no text, it goes back at once.
     */
    private static final void onCancelClick(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CharSequence text = this$0.getBinding().feedbackText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.feedbackText.text");

        boolean hasText = (text.length() > 0);
        if (hasText) {
            Context context = this$0.getContext();
            if (context != null) {
                String msg = this$0.getString(R.string.feedback_cancel_alert);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.feedback_cancel_alert)");

                class CloseConfirmListener extends Lambda implements Function1 {
                    CloseConfirmListener() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onConfirmed(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * Sets the flag first so that isActive2 returns false and the back press
                     * actually leaves the screen.
                     */
                    public final void onConfirmed(boolean confirmed) {
                        this$0.setCloseConfirmed(true);

                        MainActivity activity0 = this$0.getMainActivity();
                        if (activity0 != null) {
                            activity0.onBackPressed();
                        }
                    }
                }

                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context, msg).setConfirmListener(new CloseConfirmListener());
                builder.build().show();
            }

        } else {
            MainActivity activity1 = this$0.getMainActivity();
            if (activity1 != null) {
                activity1.onBackPressed();
            }
        }
    }

    /**
     * Kotlin-style two-argument function passed to applyWindowInsetsListener; invoke unpacks the
     * view and the insets.
     */
    class WindowInsetsListener extends Lambda implements Function2 {
        WindowInsetsListener() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onApplyWindowInsets((View) obj, (WindowInsets) obj2);
            return Unit.INSTANCE;
        }

        public final void onApplyWindowInsets(View view, WindowInsets windowInsets) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
            ConstraintLayout constraintLayout = bindingOf(FeedbackFragment.this).content;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.content");
            // The window's bottom inset becomes the top margin of the content on each inset pass.
            ViewLayoutKt.setTopMargin(constraintLayout, WindowInsetsKt.getBottomInset(windowInsets));
        }
    }
}
