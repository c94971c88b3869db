/*
 * Holds the views of a track player queue item: a ConstraintLayout root with action button, cover,
 * duration, second text line, name and order handle. inflate builds the layout unattached,
 * optionally adds it to the parent, then hands it to bind. bind looks up each required child by id
 * and fails if any is absent.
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

public final class TrackPlayerQueueItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionButton;

  public final ImageView cover;

  public final TextView duration;

  public final TextView line2;

  public final TextView name;

  public final ImageView orderHandle;

  private TrackPlayerQueueItemBinding(ConstraintLayout rootView,
      ImageView actionButton, ImageView cover, TextView duration,
      TextView line2, TextView name, ImageView orderHandle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cover = cover;
    this.duration = duration;
    this.line2 = line2;
    this.name = name;
    this.orderHandle = orderHandle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrackPlayerQueueItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned root as the item view itself
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_track_player_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackPlayerQueueItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the view being sought.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderHandle;
      ImageView orderHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderHandle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new TrackPlayerQueueItemBinding((ConstraintLayout) rootView, actionButton, cover,
          duration, line2, name, orderHandle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
