/*
 * Inflates or wraps the carousel album item layout and exposes its artist text, cover image,
 * play/pause image and title as typed fields. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and fails fast, naming the first one it cannot find.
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

import ru.pelraro.moosic.ui.base.views.AspectRatioImageView;

public final class ItemCarouselAlbumBinding {
  /**
   * Exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView artist;

  public final AspectRatioImageView cover;

  public final ImageView playPause;

  public final TextView title;

  private ItemCarouselAlbumBinding(ConstraintLayout rootView, TextView artist,
      AspectRatioImageView cover, ImageView playPause, TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.cover = cover;
    this.playPause = playPause;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCarouselAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // item root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carousel_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCarouselAlbumBinding bind(View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.cover;
      AspectRatioImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemCarouselAlbumBinding((ConstraintLayout) rootView, artist, cover, playPause,
          title);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
