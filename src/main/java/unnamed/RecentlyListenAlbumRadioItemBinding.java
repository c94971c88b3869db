/*
 * Binds the item_recently_listen_album_radio layout: inflate creates the view tree and passes it
 * to bind, which looks up four required children (bg, cover, subtitle, title) and wraps them with
 * the FrameLayout root. Lookups run in that order and stop at the first one missing.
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

public final class RecentlyListenAlbumRadioItemBinding {
    public final ImageView background;
    public final ImageView cover;
    private final FrameLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private RecentlyListenAlbumRadioItemBinding(FrameLayout rootView, ImageView background, ImageView cover, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static RecentlyListenAlbumRadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the parent only supplies layout params; the root is added by
        // hand when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recently_listen_album_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentlyListenAlbumRadioItemBinding bind(View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing view:
        // with bg and cover found but no subtitle, the message names R.id.subtitle.
        int id = R.id.bg;
        ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
            if (cover != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The root is cast to FrameLayout, so bind needs a root of that type.
                        return new RecentlyListenAlbumRadioItemBinding((FrameLayout) rootView, bg, cover, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
