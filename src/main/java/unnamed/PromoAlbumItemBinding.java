/*
 * Binds the views of the promo album item layout to typed fields. inflate() creates the layout and
 * hands its root to bind(). bind() looks up each required child by id and builds the object only
 * when all nine are found; otherwise it throws, naming the first missing id. Callers then reach
 * the children through the public final fields and getRootView().
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class PromoAlbumItemBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRootView.
     */
    private final ConstraintLayout rootView;

    public final ImageView actionButton;

    public final TextView albumNameView;

    public final TextView artistNameView;

    public final ImageView coverView;

    public final View dividerView;

    public final ImageView playPauseButton;

    public final TextView descriptionView;

    public final TextView titleView;

    public final TextView yearView;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private PromoAlbumItemBinding(ConstraintLayout rootView, ImageView actionButton,
            TextView albumNameView, TextView artistNameView,
            ImageView coverView, View dividerView,
            ImageView playPauseButton, TextView descriptionView,
            TextView titleView, TextView yearView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.albumNameView = albumNameView;
        this.artistNameView = artistNameView;
        this.coverView = coverView;
        this.dividerView = dividerView;
        this.playPauseButton = playPauseButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.yearView = yearView;
    }

    public static PromoAlbumItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, and a non-null parent still supplies the layout
        // params; the view is then added by hand. parent must be non-null when attachToParent is
        // true, or addView fails on it.
        View root = inflater.inflate(R.layout.item_feed_promo_post_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoAlbumItemBinding bind(View rootView) {
        // id always holds the id being looked up, so the error can name it when a lookup returns
        // null. Example: if action and albumName are found but artistName is not, id is
        // R.id.artistName and the message ends with that id's resource name.
        int id;
        id = R.id.action;
        ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.action);
        if (actionButton != null) {
            id = R.id.albumName;
            TextView albumNameView = ViewBindings.findChildViewById(rootView, R.id.albumName);
            if (albumNameView != null) {
                id = R.id.artistName;
                TextView artistNameView = ViewBindings.findChildViewById(rootView, R.id.artistName);
                if (artistNameView != null) {
                    id = R.id.cover;
                    ImageView coverView = ViewBindings.findChildViewById(rootView, R.id.cover);
                    if (coverView != null) {
                        id = R.id.divider;
                        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider);
                        if (dividerView != null) {
                            id = R.id.playPause;
                            ImageView playPauseButton = ViewBindings.findChildViewById(rootView, R.id.playPause);
                            if (playPauseButton != null) {
                                // Field names do not all match their ids: descriptionView comes
                                // from R.id.text, and actionButton from R.id.action.
                                id = R.id.text;
                                TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.text);
                                if (descriptionView != null) {
                                    id = R.id.title;
                                    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (titleView != null) {
                                        id = R.id.year;
                                        TextView yearView = ViewBindings.findChildViewById(rootView, R.id.year);
                                        if (yearView != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException even though every child
                                            // was found.
                                            return new PromoAlbumItemBinding((ConstraintLayout) rootView,
                                                    actionButton, albumNameView, artistNameView,
                                                    coverView, dividerView, playPauseButton,
                                                    descriptionView, titleView, yearView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
