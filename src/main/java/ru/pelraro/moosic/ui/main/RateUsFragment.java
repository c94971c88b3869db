/*
 * Rating dialog that asks the user for stars and then sends them either to the store page or to
 * the feedback screen. Choosing stars rounds them up to a whole number and updates the texts. The
 * positive button opens the store for four stars or more and records a successful review; below
 * that it opens feedback. When the dialog closes it reports a false review or an ignore, unless
 * the store was opened. onStart marks the dialog as shown and stretches it to full width.
 */
package ru.pelraro.moosic.ui.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.ConfigEntry;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RateUsDialogBinding;

public final class RateUsFragment extends DialogFragment {
    private RateUsDialogBinding binding;
    /**
     * Set by any star change or by choosing feedback; it decides between onFalseReview and
     * onIgnore on dismiss.
     */
    private boolean userRated;
    /**
     * When set, onDismiss reports nothing, because onSuccessReview was already called.
     */
    private boolean storeOpened;

    private RateUsDialogBinding getBinding() {
        RateUsDialogBinding rateUsDialogBinding = this.binding;
        Intrinsics.checkNotNull(rateUsDialogBinding);
        return rateUsDialogBinding;
    }

    private static final void onRatingChanged(RateUsFragment this$0, RatingBar ratingBar1, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.userRated = true;
        // Partial stars round up and zero becomes one: 2.5 becomes 3.0, and 0 becomes 1.0.
        float ceil = rating > 0.0f ? (float) Math.ceil((double) rating) : 1.0f;

        // A user value that is not whole is corrected, and setRating calls this listener again
        // with fromUser false. That second pass does the tracking and sets the texts, e.g. 3.5
        // becomes 4.0 and shows the four-star result.
        if (fromUser && !(ratingBar1.getRating() == ceil)) {
            ratingBar1.setRating(ceil);
        } else {
            Analytics.tracker.trackEvent("Rate_us_stars_clicked", new ConfigEntry.IntEntry("stars", (int) rating));
            if (rating == 5.0f) {
                this$0.getBinding().positiveButton.setText(R.string.of_course);
                this$0.getBinding().ratingResult.setText(R.string.rating_5_result);
                this$0.getBinding().ratingResultDescription.setText(R.string.rating_5_description);
                return;
            } else if (rating == 4.0f) {
                this$0.getBinding().positiveButton.setText(R.string.of_course);
                this$0.getBinding().ratingResult.setText(R.string.rating_4_result);
                this$0.getBinding().ratingResultDescription.setText(R.string.rating_4_description);
                return;
            } else {
                this$0.getBinding().positiveButton.setText(R.string.good);
                this$0.getBinding().ratingResult.setText(R.string.rating_123_result);
                this$0.getBinding().ratingResultDescription.setText(R.string.rating_123_description);
                return;
            }
        }
    }

    private static final void onRateClick(RateUsFragment rateUsFragment, View view) {
        Intrinsics.checkNotNullParameter(rateUsFragment, "this$0");
        String packageName = null;
        // Four stars or more counts as a positive rating.
        if (rateUsFragment.getBinding().ratingBar.getRating() >= 4.0f) {
            // Set before dismiss so that onDismiss skips its own reporting.
            rateUsFragment.storeOpened = true;
            rateUsFragment.dismiss();
            App2.getApp().getRateUs().onSuccessReview();
            Context context = rateUsFragment.getContext();
            if (context != null) {
                packageName = context.getPackageName();
            }
            try {
                // The market scheme is tried first; if no activity handles it, the web page with
                // the same id is opened.
                Uri parse = Uri.parse("market://details?id=" + packageName);
                rateUsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
            } catch (ActivityNotFoundException unused) {
                Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                rateUsFragment.startActivity(new Intent("android.intent.action.VIEW", parse2));
            }
            Analytics.tracker.trackEvent("Rate_us_store_opened");
            return;
        }
        // Choosing feedback counts as rated, so dismissing reports a false review even if no star
        // was touched.
        rateUsFragment.userRated = true;
        rateUsFragment.dismiss();
        FragmentActivity activity = rateUsFragment.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.openFeedback();
        }
    }

    private static final void onLaterClick(RateUsFragment rateUsFragment, View view) {
        Intrinsics.checkNotNullParameter(rateUsFragment, "this$0");
        rateUsFragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = RateUsDialogBinding.inflate(layoutInflater, container, false);
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (this.storeOpened) {
            return;
        }
        if (this.userRated) {
            App2.getApp().getRateUs().onFalseReview();
        } else {
            App2.getApp().getRateUs().onIgnore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        App2.getApp().getRateUs().markShown();

        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
            window.setLayout(-1, -2);
        }
        Analytics.tracker.trackEvent("Rate_us_shown");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Clears any initial stars before the change listener is installed, so no rating event
        // fires here.
        getBinding().ratingBar.setProgress(0);
        getBinding().ratingBar.setSecondaryProgress(0);

        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_dialog);
        }
        getBinding().ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(this, ratingBar, rating, fromUser));
        getBinding().positiveButton.setOnClickListener(view1 -> onRateClick(this, view1));
        getBinding().negativeButton.setOnClickListener(view1 -> onLaterClick(this, view1));
    }
}
