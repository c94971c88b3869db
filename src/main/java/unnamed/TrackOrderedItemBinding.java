/*
 * Holds typed references to the views of the item_track_ordered layout. inflate builds the layout,
 * optionally adds it to the parent, and hands the root to bind. bind looks up six child views by
 * ID and throws on the first one missing. The root ConstraintLayout is exposed both through
 * getRoot and as rootLayout.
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

public final class TrackOrderedItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionButton;

  public final TextView duration;

  public final TextView line2;

  public final ImageView menuButton;

  public final TextView name;

  public final TextView order;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  public final ConstraintLayout rootLayout;

  private TrackOrderedItemBinding(ConstraintLayout rootView, ImageView actionButton,
      TextView duration, TextView line2, ImageView menuButton,
      TextView name, TextView order, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.duration = duration;
    this.line2 = line2;
    this.menuButton = menuButton;
    this.name = name;
    this.order = order;
    this.rootLayout = rootLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrackOrderedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the inflated view itself, because
    // inflate with true would return parent instead; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_track_ordered, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackOrderedItemBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error names the exact missing
    // view.
    int id;
    // A null lookup breaks out to the throw below; only a full set of six views reaches the
    // return.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.menuButton;
      ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException,
      // as do child casts of the wrong type.
      return new TrackOrderedItemBinding((ConstraintLayout) rootView, actionButton, duration, line2,
          menuButton, name, order, (ConstraintLayout) rootView);
    }
    // Example: if line2 is absent, id still holds R.id.line2 and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
