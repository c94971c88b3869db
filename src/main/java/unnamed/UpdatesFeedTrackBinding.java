/*
 * Looks up a feed track row's menu button and title once, so a holder reads them as fields.
 * inflate creates the row and adds it to the parent only on request, and bind checks each required
 * child in order and casts the root to FrameLayout.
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
 * Binds item_updates_event_track, a track row of an updates feed event.
 */
public final class UpdatesFeedTrackBinding {
  private final FrameLayout rootView;

  public final ImageView menuButton;

  public final TextView trackTitle;

  private UpdatesFeedTrackBinding(FrameLayout rootView, ImageView menuButton, TextView trackTitle) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.trackTitle = trackTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static UpdatesFeedTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand keeps root the inflated FrameLayout that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_updates_event_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdatesFeedTrackBinding bind(View rootView) {
    int id;
    // The labelled block exits at the first missing child with id still holding that child's id,
    // so the message names exactly the absent view. If the menu button is found but the title is
    // not, the title's name is reported.
    missingId: {
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      return new UpdatesFeedTrackBinding((FrameLayout) rootView, menuButton, trackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
