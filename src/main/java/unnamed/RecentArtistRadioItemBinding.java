/*
 * Typed access to the four child views of the recently-listened artist radio item layout: a
 * background image, a cover image, a subtitle and a title. inflate creates the layout and hands it
 * to bind, which looks up each child and throws as soon as one is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class RecentArtistRadioItemBinding {
    private final FrameLayout rootView;
    public final ImageView bg;
    public final ImageView cover;
    public final TextView subtitle;
    public final TextView title;

    private RecentArtistRadioItemBinding(FrameLayout rootView, ImageView bg, ImageView cover, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RecentArtistRadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand lets the parent supply layout params
        // while attachment follows the flag. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recently_listen_artist_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static RecentArtistRadioItemBinding bind(View rootView) {
        // id always holds the last id looked up. On failure, the message names the first missing
        // child in the order bg, cover, subtitle, title.
        int id = R.id.bg;
        ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bg != null) {
            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root itself must be a FrameLayout, or this cast throws.
                        return new RecentArtistRadioItemBinding((FrameLayout) rootView, bg, cover, subtitle, title);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
