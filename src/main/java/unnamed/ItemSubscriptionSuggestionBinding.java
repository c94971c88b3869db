/*
 * Wraps the subscription suggestion item, whose FrameLayout root carries a subscribe button and a
 * dismiss button, in a holder with typed fields. inflate creates the views, and bind checks the
 * two buttons by id before building the holder. The container field is the root itself, not a
 * separate child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_subscription_suggestion layout: bind finds every view or throws. */
public final class ItemSubscriptionSuggestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView subscribeButton;
    @NonNull
    public final ImageView dismissButton;
    @NonNull
    public final FrameLayout container;

    /**
     * bind passes the same object as rootView and container.
     */
    private ItemSubscriptionSuggestionBinding(FrameLayout rootView, ImageView subscribeButton, ImageView dismissButton, FrameLayout container) {
        this.rootView = rootView;
        this.subscribeButton = subscribeButton;
        this.dismissButton = dismissButton;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionSuggestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens below, and only
        // when asked for.
        View root = inflater.inflate(R.layout.item_subscription_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionSuggestionBinding bind(@NonNull View rootView) {
        int id;
        // Only the two buttons are searched. A missing one breaks out with id still naming it, and
        // the message reports that name.
        missingId: {
            id = R.id.subscribeButton;
            ImageView subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }
            id = R.id.dismissButton;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.container;
            // container is the root cast to FrameLayout rather than a searched child, so a root of
            // another type throws ClassCastException here instead of the missing-view error.
            FrameLayout container = (FrameLayout) rootView;
            return new ItemSubscriptionSuggestionBinding((FrameLayout) rootView, subscribeButton, dismissButton, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
