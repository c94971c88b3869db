/*
 * Holds the ten child views of item_feed_promo_post_playlist under a FrameLayout root. Both
 * inflate forms end in bind, which looks up the children by id in a fixed order and passes them to
 * the private constructor, so every field is set once and never reassigned. The first lookup that
 * returns null stops the chain. bind then throws a NullPointerException naming that view's
 * resource id rather than returning a partly filled binding.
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

/** Binding for the item_feed_promo_post_playlist layout: bind finds every view or throws. */
public final class PromoPlaylistItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * playlistName and playlistNameView are separate views found by different ids; both exist in
     * the layout, so a caller must pick the one it means.
     */
    @NonNull
    public final TextView playlistName;
    @NonNull
    public final ImageView playPause;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView promoTitleView;
    @NonNull
    public final TextView playlistNameView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView ownerNameView;
    @NonNull
    public final ImageView ownerAvatarView;
    @NonNull
    public final TextView tracksCountView;

    private PromoPlaylistItemBinding(FrameLayout rootView, TextView playlistName, ImageView playPause, ImageView downloadButton, TextView descriptionView, TextView promoTitleView, TextView playlistNameView, ImageView coverView, TextView ownerNameView, ImageView ownerAvatarView, TextView tracksCountView) {
        this.rootView = rootView;
        this.playlistName = playlistName;
        this.playPause = playPause;
        this.downloadButton = downloadButton;
        this.descriptionView = descriptionView;
        this.promoTitleView = promoTitleView;
        this.playlistNameView = playlistNameView;
        this.coverView = coverView;
        this.ownerNameView = ownerNameView;
        this.ownerAvatarView = ownerAvatarView;
        this.tracksCountView = tracksCountView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; parent only supplies layout params. The addView below
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_promo_post_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoPlaylistItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id at
        // the first missing view. The order of the steps decides which id is reported when several
        // are missing.
        missingId: {
            id = R.id.playlistName;
            TextView playlistName = ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }
            id = R.id.playPause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.promoTitleView;
            TextView promoTitleView = ViewBindings.findChildViewById(rootView, id);
            if (promoTitleView == null) {
                break missingId;
            }
            id = R.id.playlistNameView;
            TextView playlistNameView = ViewBindings.findChildViewById(rootView, id);
            if (playlistNameView == null) {
                break missingId;
            }
            id = R.id.coverView;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }
            id = R.id.ownerNameView;
            TextView ownerNameView = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameView == null) {
                break missingId;
            }
            id = R.id.ownerAvatarView;
            ImageView ownerAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (ownerAvatarView == null) {
                break missingId;
            }
            // Last check: reaching the return means all ten lookups found a view.
            id = R.id.tracksCountView;
            TextView tracksCountView = ViewBindings.findChildViewById(rootView, id);
            if (tracksCountView == null) {
                break missingId;
            }
            // The root cast assumes a FrameLayout at the top of the layout; another type throws
            // ClassCastException here.
            return new PromoPlaylistItemBinding((FrameLayout) rootView, playlistName, playPause, downloadButton, descriptionView, promoTitleView, playlistNameView, coverView, ownerNameView, ownerAvatarView, tracksCountView);
        }
        // Example: if downloadButton is missing, id holds R.id.downloadButton and the exception
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
