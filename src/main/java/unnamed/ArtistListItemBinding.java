/*
 * Binds the artist list item layout to typed view fields, either by inflating the layout or by
 * wrapping an already inflated root. Both paths end in bind, which looks up the three required
 * children and fails as soon as one of them is absent.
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

public final class ArtistListItemBinding {
    public final ImageView actionButton;

    public final TextView artistName;

    public final ImageView cover;

    private final FrameLayout rootView;


    private ArtistListItemBinding(FrameLayout frameLayout, ImageView imageView,
            TextView textView, ImageView imageView2) {
        this.rootView = frameLayout;
        this.actionButton = imageView;
        this.artistName = textView;
        this.cover = imageView2;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ArtistListItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToParent false and then added by hand when z is true,
        // so bind receives the same detached-or-attached view in both cases.
        View inflate = layoutInflater.inflate(R.layout.item_my_artist_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ArtistListItemBinding bind(View view) {
        // i holds the id of the lookup in progress, so a null result makes the exception name that
        // first missing child. For example, a layout without artistName reports artistName, and
        // cover is never searched.
        int i = R.id.actionButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (imageView != null) {
            i = R.id.artistName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.artistName);
            if (textView != null) {
                i = R.id.cover;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
                if (imageView2 != null) {
                    return new ArtistListItemBinding((FrameLayout) view, imageView, textView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
