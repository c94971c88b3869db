/*
 * Binds the item_carousel_artist layout. inflate creates the view and passes it to bind, which
 * finds the cover, play and title children by id. bind returns them together with the root
 * ConstraintLayout, or throws when any of them is absent.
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

public final class ItemCarouselArtistBinding {
    public final ImageView cover;
    public final ImageView play;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ItemCarouselArtistBinding(ConstraintLayout rootView, ImageView cover, ImageView play, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.play = play;
        this.title = title;
    }

    public static ItemCarouselArtistBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Inflates with attach set to false so the new view itself is returned, then adds it by
        // hand. group must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_carousel_artist, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks views up in the order cover, play, title, so the error names the first one that is
     * missing.
     */
    public static ItemCarouselArtistBinding bind(View view) {
        int missingId;
        ImageView coverView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (coverView != null) {
            ImageView playView = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
            if (playView != null) {
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    // The cast requires the inflated root to be a ConstraintLayout, or a
                    // ClassCastException is thrown.
                    return new ItemCarouselArtistBinding((ConstraintLayout) view, coverView, playView, titleView);
                }
                missingId = R.id.title;
            } else {
                missingId = R.id.play;
            }
        } else {
            missingId = R.id.cover;
        }
        // getResourceName turns the missing id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
