/*
 * Binds the views of the purchase-subscription activity layout. inflate builds the layout and then
 * calls bind. bind looks up the included error-state view and the fragment container under the
 * root, and wraps them with the root cast to a CoordinatorLayout. A missing required view raises
 * NullPointerException naming the first view not found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uma.musicvl.R;

public final class PurchaseSubscriptionBinding {

    public final ErrorStateBinding errorState;
    public final FrameLayout container;
    public final CoordinatorLayout coordinator;
    private final CoordinatorLayout rootLayout;

    private PurchaseSubscriptionBinding(
            CoordinatorLayout rootLayout,
            ErrorStateBinding errorState,
            FrameLayout container,
            CoordinatorLayout coordinator) {
        this.rootLayout = rootLayout;
        this.errorState = errorState;
        this.container = container;
        this.coordinator = coordinator;
    }

    public static PurchaseSubscriptionBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated with attachToParent false so its layout params come from the
        // parent, then added by hand only when asked; passing true requires a non-null parent.
        final View root = inflater.inflate(R.layout.activity_purchase_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseSubscriptionBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static PurchaseSubscriptionBinding bind(final View root) {
        // id tracks which lookup failed: it names the error-state view until that view is found,
        // then switches to the container, so the exception reports the first missing view.
        int id = R.id.includeErrorState;
        final View vIncludeErrorState = ViewBindings.findChildViewById(root, R.id.includeErrorState);
        if (vIncludeErrorState != null) {
            final ErrorStateBinding errorState = ErrorStateBinding.bind(vIncludeErrorState);
            final FrameLayout container =
                    (FrameLayout)
                            ViewBindings.findChildViewById(root, R.id.purchaseSubscriptionFragmentContainer);
            if (container != null) {
                // The root must itself be a CoordinatorLayout and serves as both the root and the
                // coordinator field; any other root type throws ClassCastException.
                final CoordinatorLayout coordinator = (CoordinatorLayout) root;
                return new PurchaseSubscriptionBinding(
                        (CoordinatorLayout) root, errorState, container, coordinator);
            }
            id = R.id.purchaseSubscriptionFragmentContainer;
        }
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
