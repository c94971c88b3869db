/*
 * A binding for item_carousel_special_playlist: inflate builds the card view, and bind looks up
 * its title, subtitle, cover, background and play/pause views, failing on the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

/**
 * Binds item_carousel_special_playlist, a playlist card of a special project's carousel.
 */
public final class PlaylistCarouselBinding {
  private final FrameLayout rootView;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView cover;

  public final View background;

  public final ImageView playPause;

  private PlaylistCarouselBinding(FrameLayout rootView, TextView title, TextView subtitle, ImageView cover, View background, ImageView playPause) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.cover = cover;
    this.background = background;
    this.playPause = playPause;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated unattached and added by hand, so when attachToParent is true the
   * parent must not be null.
   */
  public static PlaylistCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carousel_special_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistCarouselBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break out of the labeled block it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches the views under rootView for the id, and a null result ends the
      // block.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // This line is reached only when all five views were found, and it requires the root to be a
      // FrameLayout.
      return new PlaylistCarouselBinding((FrameLayout) rootView, title, subtitle, cover, background, playPause);
    }
    // The id's resource name, rather than its number, goes into the message, so the error names
    // the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
