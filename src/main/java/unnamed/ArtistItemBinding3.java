/*
 * View binding for the item_recently_listen_artist layout. inflate creates the item view and bind
 * finds its cover image, subtitle and title children, keeping them in public fields next to the
 * FrameLayout root. A missing child makes bind throw instead of returning a partial binding.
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

public final class ArtistItemBinding3 {
    
    private final FrameLayout root;
    
    public final ImageView cover;
    
    public final TextView subtitle;
    
    public final TextView title;
    
    private ArtistItemBinding3(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.cover = imageView;
        this.subtitle = textView;
        this.title = textView2;
    }
    
    public static ArtistItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the item view itself rather than the parent,
        // so bind receives the item root; when z is true it is attached by hand afterwards.
        View inflate = layoutInflater.inflate(R.layout.item_recently_listen_artist, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ArtistItemBinding3 bind(View view) {
        // id records which child is being looked up, so the exception below names the first one
        // that was not found.
        int id = R.id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (imageView != null) {
            id = R.id.subtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
            if (textView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    // The cast requires the layout's root to be a FrameLayout; any other root type
                    // fails with ClassCastException.
                    return new ArtistItemBinding3((FrameLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public FrameLayout getRoot() {
        return this.root;
    }
}
