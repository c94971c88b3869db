/*
 * Binds the item_search_history_artist layout, rooted in a ConstraintLayout, to typed fields for
 * its cover image, two text lines and menu button. inflate creates the tree and passes it to bind,
 * which finds the four children in order and either returns the binding or throws, naming the
 * first missing ID.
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

public final class ArtistItemBinding2 {
    private final ConstraintLayout rootView;
    public final ImageView cover;
    public final TextView line2;
    public final ImageView menuButton;
    public final TextView name;

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private ArtistItemBinding2(ConstraintLayout rootView, ImageView cover, TextView line2, ImageView menuButton,
                               TextView name) {
        this.rootView = rootView;
        this.cover = cover;
        this.line2 = line2;
        this.menuButton = menuButton;
        this.name = name;
    }

    public static ArtistItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent supplies layout params only; attaching happens afterwards so bind always
        // receives the item root.
        View view = inflater.inflate(R.layout.item_search_history_artist, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ArtistItemBinding2 bind(View rootView) {
        // id tracks the lookup in progress, so a null result leaves it pointing at the missing
        // view, for example R.id.menuButton when only that child is absent.
        int id = R.id.cover;
        ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
        if (cover != null) {
            id = R.id.line2;
            TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.line2);
            if (line2 != null) {
                id = R.id.menuButton;
                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menuButton);
                if (menuButton != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        // The root cast fails with ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new ArtistItemBinding2(
                                (ConstraintLayout) rootView, cover, line2, menuButton, name
                        );
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
