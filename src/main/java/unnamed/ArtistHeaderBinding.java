/*
 * Binds the views of the artist header layout. inflate creates the layout, and bind looks up six
 * required child views by ID and wraps them with the root ConstraintLayout in an immutable holder.
 * Callers reach the children through the public final fields and the root through getRoot.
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

public final class ArtistHeaderBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionButton;

  public final TextView artistName;

  public final TextView countTracks;

  public final ImageView cover;

  public final ImageView playPause;

  public final TextView tags;

  private ArtistHeaderBinding(ConstraintLayout rootView, ImageView actionButton,
      TextView artistName, TextView countTracks, ImageView cover,
      ImageView playPause, TextView tags) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.artistName = artistName;
    this.countTracks = countTracks;
    this.cover = cover;
    this.playPause = playPause;
    this.tags = tags;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ArtistHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_artist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArtistHeaderBinding bind(View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any lookup that returns null leaves this labelled block early. The method returns only when
    // all six views are found.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.countTracks;
      TextView countTracks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTracks == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top view must be a ConstraintLayout.
      return new ArtistHeaderBinding((ConstraintLayout) rootView, actionButton, artistName,
          countTracks, cover, playPause, tags);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing cover
    // view reports the name of R.id.cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
