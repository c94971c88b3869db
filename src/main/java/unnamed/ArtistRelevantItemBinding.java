/*
 * Gives typed access to the action button, artist name and artist photo of the relevant-artist
 * item layout, whose root is a ConstraintLayout. inflate creates the layout and hands it to bind.
 * bind can also wrap a view inflated elsewhere, and it checks the three children in a fixed order.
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

public final class ArtistRelevantItemBinding {
    public final ImageView actionButton;

    public final TextView artistName;

    public final ImageView artistPhoto;

    private final ConstraintLayout rootView;


    private ArtistRelevantItemBinding(ConstraintLayout constraintLayout,
            ImageView imageView, TextView textView,
            ImageView imageView2) {
        this.rootView = constraintLayout;
        this.actionButton = imageView;
        this.artistName = textView;
        this.artistPhoto = imageView2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ArtistRelevantItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with false lets the inflater derive layout parameters from the parent,
        // while attachment is left to z.
        View inflate = layoutInflater.inflate(R.layout.item_artist_relevant, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ArtistRelevantItemBinding bind(View view) {
        // Before each lookup, i is set to the id being searched, and the first null lookup leaves
        // it there. The throw then reports that resource name, for example artist_name when only
        // the text view is absent.
        int i = R.id.actionButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (imageView != null) {
            i = R.id.artist_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.artist_name);
            if (textView != null) {
                i = R.id.artistPhoto;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.artistPhoto);
                if (imageView2 != null) {
                    return new ArtistRelevantItemBinding((ConstraintLayout) view, imageView, textView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
