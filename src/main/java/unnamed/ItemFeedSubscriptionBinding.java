/*
 * Turns the item_feed_subscription layout into an object that holds its root FrameLayout and nine
 * child views, so callers use typed fields instead of looking views up themselves. Both inflate
 * overloads lead into bind, and bind is the only place an instance is built. Code that already has
 * an inflated tree can call bind directly. bind looks the ids up one at a time in a fixed order
 * and stops at the first miss. Every field is final and set once by the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_feed_subscription layout: bind finds every view or throws. */
public final class ItemFeedSubscriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView cancelSubscription;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dates;
    @NonNull
    public final TextView help;
    @NonNull
    public final TextView manageSubscription;
    @NonNull
    public final TextView subscriptionTitle;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView button;
    @NonNull
    public final TextView title;

    /**
     * Private so that only bind can build an instance, and bind calls it only after every view has
     * been found non-null.
     */
    private ItemFeedSubscriptionBinding(FrameLayout rootView, TextView cancelSubscription, LinearLayout container, TextView dates, TextView help, TextView manageSubscription, TextView subscriptionTitle, TextView text, ImageView button, TextView title) {
        this.rootView = rootView;
        this.cancelSubscription = cancelSubscription;
        this.container = container;
        this.dates = dates;
        this.help = help;
        this.manageSubscription = manageSubscription;
        this.subscriptionTitle = subscriptionTitle;
        this.text = text;
        this.button = button;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSubscriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach is false so the inflater can create layout params for
        // the root from it. Attaching is done by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_feed_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that was not found. For example, if cancelSubscription is found but
        // container is not, id equals R.id.container at the break and the exception message names
        // container.
        missingId: {
            id = R.id.cancelSubscription;
            TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubscription == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.dates;
            TextView dates = ViewBindings.findChildViewById(rootView, id);
            if (dates == null) {
                break missingId;
            }
            id = R.id.help;
            TextView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }
            id = R.id.manageSubscription;
            TextView manageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscription == null) {
                break missingId;
            }
            id = R.id.subscriptionTitle;
            TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTitle == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast means the inflated root must be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ItemFeedSubscriptionBinding((FrameLayout) rootView, cancelSubscription, container, dates, help, manageSubscription, subscriptionTitle, text, button, title);
        }
        // Only a break reaches this line. getResourceName turns the failed id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
