/*
 * Binds the special-project promo feed item layout to typed fields. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the cover image and the button,
 * text and title text views by ID and fails fast when any one is absent. The resulting object
 * exposes those four child views as final fields and the layout root as a ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

/**
 * ViewBinding для item_feed_promo_post_special_project
 */
public final class ItemFeedPromoSpecialProjectBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView specialProjectButton;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private ItemFeedPromoSpecialProjectBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView cover,
                                               @NonNull TextView specialProjectButton,
                                               @NonNull TextView text,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.specialProjectButton = specialProjectButton;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with attach set to false so that bind receives the layout's own root, then adds
     * that root to parent only when attachToParent is true; in that case parent must be non-null.
     */
    public static ItemFeedPromoSpecialProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_promo_post_special_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedPromoSpecialProjectBinding bind(@NonNull View rootView) {
        // Each lookup is followed by the same check: a missing view throws NullPointerException
        // whose message holds the resource name of the ID, so a layout edit that drops or renames
        // one of these views fails here rather than later.
        ImageView cover_ = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
        int i = R.id.cover;

        if (cover_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        TextView specialProjectButton_ = (TextView) ViewBindings.findChildViewById(rootView, R.id.specialProjectButton);
        int i1 = R.id.specialProjectButton;

        if (specialProjectButton_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i1)));
        }
        TextView text_ = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        int i2 = R.id.text;

        if (text_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        }
        TextView title_ = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        int i3 = R.id.title;

        if (title_ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i3)));
        }
        // The cast assumes the root of the layout is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new ItemFeedPromoSpecialProjectBinding((ConstraintLayout) rootView, cover_, specialProjectButton_, text_, title_);
    }
}
