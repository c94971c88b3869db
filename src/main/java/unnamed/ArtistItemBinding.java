/*
 * Binds the item_artist_recommended layout to typed fields: inflate() builds the view tree and
 * hands it to bind(), which looks up the four required children by id and wraps them together with
 * the root. Callers then reach the views through the public fields and getRoot(). A layout missing
 * any required child fails at bind time rather than on first use.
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

public final class ArtistItemBinding {
    private final FrameLayout rootView;

    public final ImageView actionButton;

    public final TextView artistName;

    public final ImageView cover;

    public final ImageView menuButton;

    private ArtistItemBinding(FrameLayout rootView, ImageView actionButton, TextView artistName, ImageView cover, ImageView menuButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.artistName = artistName;
        this.cover = cover;
        this.menuButton = menuButton;
    }

    public static ArtistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params. Attaching
        // is done by hand just below, so a null parent works only when attachToParent is false.
        View view = layoutInflater.inflate(R.layout.item_artist_recommended, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ArtistItemBinding bind(View view) {
        // id always holds the id of the lookup being attempted, so a failed check names the first
        // missing view. For example, a layout lacking cover reports cover, not menu_button.
        int id = R.id.actionButton;
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.artistName;
            TextView artistName = (TextView) ViewBindings.findChildViewById(view, R.id.artistName);
            if (artistName != null) {
                id = R.id.cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
                if (cover != null) {
                    id = R.id.menu_button;
                    ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, R.id.menu_button);
                    if (menuButton != null) {
                        // The root itself must be a FrameLayout, or this cast throws.
                        return new ArtistItemBinding((FrameLayout) view, actionButton, artistName, cover, menuButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
