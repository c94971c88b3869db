/*
 * Binds the views of the artist menu dialog layout to typed fields. inflate builds the layout from
 * its resource and hands the root to bind. bind looks up each required child by id, wraps the
 * nested action window in its own binding, and throws if any child is absent. Callers then reach
 * the delete, open and share text views and the action window through the fields, and the root
 * through getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class DialogArtistMenuBinding {
  private final LinearLayout rootView;

  public final TextView deleteArtist;

  public final ActionWindowBinding entityActionWindow;

  public final TextView openArtist;

  public final TextView share;

  private DialogArtistMenuBinding(LinearLayout rootView, TextView deleteArtist,
      ActionWindowBinding entityActionWindow, TextView openArtist,
      TextView share) {
    this.rootView = rootView;
    this.deleteArtist = deleteArtist;
    this.entityActionWindow = entityActionWindow;
    this.openArtist = openArtist;
    this.share = share;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogArtistMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogArtistMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so a null parent is allowed
    // only when attachToParent is false; otherwise parent.addView throws.
    View root = inflater.inflate(R.layout.dialog_artist_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogArtistMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.deleteArtist;
      TextView deleteArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteArtist == null) {
        break missingId;
      }

      id = R.id.entityActionWindow;
      View entityActionWindow = ViewBindings.findChildViewById(rootView, id);
      if (entityActionWindow == null) {
        break missingId;
      }
      // The nested layout gets its own binding object, so its child views are reached through
      // entityActionWindow rather than directly on this class.
      ActionWindowBinding binding_entityActionWindow = ActionWindowBinding.bind(entityActionWindow);

      id = R.id.openArtist;
      TextView openArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openArtist == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one or this cast
      // throws ClassCastException.
      return new DialogArtistMenuBinding((LinearLayout) rootView, deleteArtist,
          binding_entityActionWindow, openArtist, share);
    }
    // id still holds the last id tried, which is the missing one, and its full resource name goes
    // into the message, e.g. one ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
