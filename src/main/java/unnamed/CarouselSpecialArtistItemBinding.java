/*
 * Binds the special-artist carousel item layout. inflate builds it and may attach it to a parent,
 * and bind casts the root to FrameLayout and resolves the cover, play and title children. The same
 * root object is stored twice, in the private rootView and the public root field. A missing child
 * fails with a NullPointerException naming its resource.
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

public final class CarouselSpecialArtistItemBinding {

    private final FrameLayout rootView;
    public final FrameLayout root;
    public final ImageView coverView;
    public final ImageView playView;
    public final TextView titleView;

    private CarouselSpecialArtistItemBinding(FrameLayout rootView, FrameLayout root, ImageView coverView, ImageView playView, TextView titleView) {
        this.rootView = rootView;
        this.root = root;
        this.coverView = coverView;
        this.playView = playView;
        this.titleView = titleView;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * The parent is touched only when z is true, and attachment is done by addView rather than by
     * the inflater.
     */
    public static CarouselSpecialArtistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_carousel_special_artist, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarouselSpecialArtistItemBinding bind(View view) {
        // This cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child exists.
        FrameLayout frameLayout = (FrameLayout) view;
        // i follows the current lookup so the thrown message names the first missing child. For
        // example, it names R.id.play when only the cover was found.
        int i = R.id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (imageView != null) {
            i = R.id.play;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
            if (imageView2 != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    return new CarouselSpecialArtistItemBinding(frameLayout, frameLayout, imageView, imageView2, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
