/*
 * Gives typed access to the two child views of the artist menu item layout. inflate builds the
 * layout without attaching it, adds it to the parent only when asked, and hands the new view to
 * bind. bind looks up the name text and the cover image, and fails if either one is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ArtistMenuItemBinding {
  public final TextView artistName;
  public final ImageView cover;
  private final LinearLayout rootView;

  private ArtistMenuItemBinding(
      LinearLayout rootView,
      TextView artistName,
      ImageView cover) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.cover = cover;
  }

  public static ArtistMenuItemBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards makes inflate return the item's own root
    // instead of the parent, and bind needs that root.
    View view = inflater.inflate(R.layout.item_choose_artist_menu, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ArtistMenuItemBinding bind(View view) {
    // id always holds the view currently being looked up, so the exception names the first missing
    // one; if only the name is found, the message names the cover.
    int id;
    id = R.id.artistName;
    TextView artistName = (TextView) ViewBindings.findChildViewById(view, R.id.artistName);
    if (artistName != null) {
      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(view, R.id.cover);
      if (cover != null) {
        // The cast expects the root to be a LinearLayout; any other root throws ClassCastException
        // here.
        return new ArtistMenuItemBinding((LinearLayout) view, artistName, cover);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  public LinearLayout getRoot() {
    return rootView;
  }
}
