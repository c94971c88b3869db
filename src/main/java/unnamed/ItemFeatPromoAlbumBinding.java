/*
 * Wraps the item_feat_promo_album layout. Its FrameLayout root is exposed both through getRoot and
 * as container, with cover, title, subtitle, description, type and play button views below it.
 * inflate builds the tree and calls bind, which takes the root as container and then finds the six
 * children in order. The binding exists only when all six are found; otherwise a
 * NullPointerException names the first missing id.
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

/** Binding for the item_feat_promo_album layout: bind finds every view or throws. */
public final class ItemFeatPromoAlbumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The same FrameLayout as rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView playButton;

    private ItemFeatPromoAlbumBinding(FrameLayout rootView, FrameLayout container, ImageView cover, TextView title, TextView subtitle, TextView description, TextView type, ImageView playButton) {
        this.rootView = rootView;
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.type = type;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatPromoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatPromoAlbumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root suitable layout params while leaving it detached. The
        // addView below attaches it on request, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_feat_promo_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatPromoAlbumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // The root itself serves as container, so it has no null check; the id set just before
            // is replaced on the next line and never reported.
            FrameLayout container = (FrameLayout) rootView;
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
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            // Last lookup; construction runs only after it succeeds.
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            // rootView is cast twice, once above for container and once here, so both fields hold
            // the same object.
            return new ItemFeatPromoAlbumBinding((FrameLayout) rootView, container, cover, title, subtitle, description, type, playButton);
        }
        // id is the one whose lookup returned null, for example R.id.description if cover, title
        // and subtitle were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
