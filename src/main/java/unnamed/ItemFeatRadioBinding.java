/*
 * Inflates or wraps the featured-radio item layout and exposes seven of its child views as typed
 * fields under a FrameLayout root. inflate creates the tree and passes it to bind; bind looks up
 * each child in a fixed order and stops at the first missing one, throwing with that view's
 * resource name, so a returned binding has every field non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ItemFeatRadioBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout background;

  public final ImageView cover;

  public final TextView description;

  public final TextView label;

  public final ImageView playPause;

  public final ImageView ring;

  public final TextView title;

  private ItemFeatRadioBinding(FrameLayout rootView, ConstraintLayout background, ImageView cover,
      TextView description, TextView label, ImageView playPause, ImageView ring, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.description = description;
    this.label = label;
    this.playPause = playPause;
    this.ring = ring;
    this.title = title;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFeatRadioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is done by
    // addView, so the binding is built from the item root, not from the parent.
    View root = inflater.inflate(R.layout.item_feat_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFeatRadioBinding bind(View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Checks run background, cover, description, label, playPause, ring, title; if two views are
    // missing, the error names the earlier one in this order.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.ring;
      ImageView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the unchecked cast requires the layout root
      // to be a FrameLayout.
      return new ItemFeatRadioBinding((FrameLayout) rootView, background, cover, description, label,
          playPause, ring, title);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
