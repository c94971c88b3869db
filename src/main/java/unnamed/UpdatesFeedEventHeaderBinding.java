/*
 * Binds the updates feed event header layout to typed fields for its arrow, author avatar, author
 * name and secondary text. inflate creates the layout and passes its root to bind, and bind can
 * also wrap a view inflated elsewhere. bind looks up the four children in a fixed order and throws
 * a NullPointerException naming the first missing ID. A layout lacking any of them therefore
 * cannot produce a binding.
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

public final class UpdatesFeedEventHeaderBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  public final ImageView authorAvatar;

  public final TextView authorName;

  public final TextView secondaryText;

  private UpdatesFeedEventHeaderBinding(ConstraintLayout rootView,
      ImageView arrow, ImageView authorAvatar, TextView authorName,
      TextView secondaryText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which holds all four bound views.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdatesFeedEventHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, which is
    // what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_updates_feed_event_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdatesFeedEventHeaderBinding bind(View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an error.
    int id;
    missingId: {
      // id tracks the lookup in progress: with arrow present but author_avatar absent, the error
      // names author_avatar.
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      ImageView authorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.author_avatar);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, R.id.author_name);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new UpdatesFeedEventHeaderBinding((ConstraintLayout) rootView, arrow, authorAvatar,
          authorName, secondaryText);
    }
    // The numeric ID of the failed lookup is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
