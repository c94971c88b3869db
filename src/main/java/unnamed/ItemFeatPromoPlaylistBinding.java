/*
 * Wraps the item_feat_promo_playlist layout: a FrameLayout root with eight child views covering a
 * playlist name, a background, cover, title, subtitle, description, banner type and menu image.
 * Both inflate overloads end in bind, which resolves the eight ids in order and hands the views to
 * the private constructor only when all were found. The first missing id aborts the chain with a
 * NullPointerException naming it, and later ids are never searched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_feat_promo_playlist layout: bind finds every view or throws. */
public final class ItemFeatPromoPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView playlistName;
    /**
     * Typed as plain View, so bind accepts any view class under R.id.background.
     */
    @NonNull
    public final View background;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView bannerType;
    @NonNull
    public final ImageView menu;

    private ItemFeatPromoPlaylistBinding(FrameLayout rootView, TextView playlistName, View background, ImageView cover, TextView title, TextView subtitle, TextView description, TextView bannerType, ImageView menu) {
        this.rootView = rootView;
        this.playlistName = playlistName;
        this.background = background;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.bannerType = bannerType;
        this.menu = menu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatPromoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given a parent's layout params nor attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatPromoPlaylistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView below, not by the inflater. The parent argument
        // here only shapes layout params, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_feat_promo_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatPromoPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block with id set to that lookup's id,
        // skipping the constructor; a missing bannerType leaves id at R.id.bannerType after six
        // successful lookups.
        missingId: {
            id = R.id.playlistName;
            TextView playlistName = ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.bannerType;
            // Typed as TextView on assignment, so a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            TextView bannerType = ViewBindings.findChildViewById(rootView, id);
            if (bannerType == null) {
                break missingId;
            }
            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }
            return new ItemFeatPromoPlaylistBinding((FrameLayout) rootView, playlistName, background, cover, title, subtitle, description, bannerType, menu);
        }
        // Reached only through a break; getResourceName turns id into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
