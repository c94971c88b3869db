/*
 * View binding for a playlist list item whose root is a ConstraintLayout. inflate builds the
 * layout and hands the root to bind. bind looks up the four required child views and throws if any
 * of them is missing. Holding the binding gives direct access to the children without repeated
 * lookups.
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

public final class MatchedPlaylistItemBinding {
    public final ImageView cover;
    public final ImageView menuButton;
    public final TextView ownerName;
    public final TextView playlistName;
    private final ConstraintLayout rootView;

    private MatchedPlaylistItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.cover = imageView;
        this.menuButton = imageView2;
        this.ownerName = textView;
        this.playlistName = textView2;
    }

    public static MatchedPlaylistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false so it gets the parent's layout params, and
        // it is added to the parent only when the flag is true. A null parent together with a true
        // flag throws a NullPointerException at addView.
        View viewInflate = layoutInflater.inflate(R.layout.matched_playlist_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static MatchedPlaylistItemBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first
        // missing child. For example, if cover and menu_button are found but owner_name is not,
        // the message names owner_name.
        int i = R.id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
        if (imageView != null) {
            i = R.id.menu_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.menu_button);
            if (imageView2 != null) {
                i = R.id.owner_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.owner_name);
                if (textView != null) {
                    i = R.id.playlistName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.playlistName);
                    if (textView2 != null) {
                        // The root is cast to ConstraintLayout, so binding a view with any other
                        // root type throws ClassCastException.
                        return new MatchedPlaylistItemBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
