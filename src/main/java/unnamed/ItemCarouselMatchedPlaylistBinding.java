/*
 * Wraps the item_carousel_matched_playlist layout, which has twelve child views under a
 * FrameLayout root: play/pause, three track views, a card, author text and avatar, match percent
 * and icon, a label, a title and a cover. inflate builds the tree and calls bind, which checks the
 * twelve ids one after another and constructs the binding only when every lookup succeeds. The
 * first missing id stops the chain and is reported in a NullPointerException, so later views are
 * never looked up.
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

/** Binding for the item_carousel_matched_playlist layout: bind finds every view or throws. */
public final class ItemCarouselMatchedPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView playPause;
    /**
     * The three track fields are typed as plain View, so bind checks only that they exist, not
     * their class.
     */
    @NonNull
    public final View track1;
    @NonNull
    public final View track2;
    @NonNull
    public final View track3;
    /**
     * Also a plain View; any view class under R.id.card is accepted.
     */
    @NonNull
    public final View card;
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final TextView matchPercent;
    @NonNull
    public final ImageView matchIcon;
    @NonNull
    public final TextView unknownLabel;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView carouselCover;

    private ItemCarouselMatchedPlaylistBinding(FrameLayout rootView, ImageView playPause, View track1, View track2, View track3, View card, TextView author, ImageView authorAvatar, TextView matchPercent, ImageView matchIcon, TextView unknownLabel, TextView title, ImageView carouselCover) {
        this.rootView = rootView;
        this.playPause = playPause;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
        this.card = card;
        this.author = author;
        this.authorAvatar = authorAvatar;
        this.matchPercent = matchPercent;
        this.matchIcon = matchIcon;
        this.unknownLabel = unknownLabel;
        this.title = title;
        this.carouselCover = carouselCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselMatchedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselMatchedPlaylistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params but is never attached by the
        // inflater. The addView below attaches it when asked, so parent must be non-null then.
        View root = inflater.inflate(R.layout.item_carousel_matched_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselMatchedPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor's parameters, and id is reassigned
        // before each one, so a break leaves it on the view that failed. If matchPercent is
        // missing, the seven earlier views were found, the message names matchPercent, and the
        // four views after it are never searched.
        missingId: {
            id = R.id.playPause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }
            id = R.id.track1;
            View track1 = ViewBindings.findChildViewById(rootView, id);
            if (track1 == null) {
                break missingId;
            }
            id = R.id.track2;
            View track2 = ViewBindings.findChildViewById(rootView, id);
            if (track2 == null) {
                break missingId;
            }
            id = R.id.track3;
            View track3 = ViewBindings.findChildViewById(rootView, id);
            if (track3 == null) {
                break missingId;
            }
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }
            id = R.id.authorAvatar;
            ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }
            id = R.id.matchPercent;
            TextView matchPercent = ViewBindings.findChildViewById(rootView, id);
            if (matchPercent == null) {
                break missingId;
            }
            id = R.id.matchIcon;
            ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
            if (matchIcon == null) {
                break missingId;
            }
            id = R.id.unknownLabel;
            TextView unknownLabel = ViewBindings.findChildViewById(rootView, id);
            if (unknownLabel == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.carouselCover;
            ImageView carouselCover = ViewBindings.findChildViewById(rootView, id);
            if (carouselCover == null) {
                break missingId;
            }
            // The root is cast here, after all lookups, so a root that is not a FrameLayout fails
            // with ClassCastException only once every child has been found.
            return new ItemCarouselMatchedPlaylistBinding((FrameLayout) rootView, playPause, track1, track2, track3, card, author, authorAvatar, matchPercent, matchIcon, unknownLabel, title, carouselCover);
        }
        // getResourceName gives the full name of the id, making the message readable rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
