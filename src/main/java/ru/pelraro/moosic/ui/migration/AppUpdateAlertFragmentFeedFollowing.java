/*
 * Alert for FEED_FOLLOWING: it inflates its own layout and hands its button to the base class for
 * the finish-on-click listener, and it writes no profile flags.
 */
package ru.pelraro.moosic.ui.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateAlertFeedBinding;

public final class AppUpdateAlertFragmentFeedFollowing extends AbsAppUpdateAlertFragment {

    private UpdateAlertFeedBinding binding;

    /**
     * binding is non-null only from onCreateView until onDestroyView; outside that window this throws.
     */
    private UpdateAlertFeedBinding getBinding() {
        UpdateAlertFeedBinding updateAlertFeedBinding = this.binding;
        Intrinsics.checkNotNull(updateAlertFeedBinding);
        return updateAlertFeedBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root.
        this.binding = UpdateAlertFeedBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here, so getBinding throws until onCreateView sets it again.
        this.binding = null;
    }
    

    @Override
    public TextView getButton() {
        // The base class's onViewCreated calls this after onCreateView has filled the binding.
        TextView textView = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.button");
        return textView;
    }
}
