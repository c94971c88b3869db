/*
 * Holds the avatar and name views of item_profile_header under a FrameLayout root. inflate builds
 * the tree and passes it to bind, which finds avatar and then name by id. If either lookup returns
 * null, bind throws a NullPointerException naming that id, so a returned binding has both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/**
 * Binds item_profile_header, the profile screen's header row: the person's avatar and name.
 */
public final class ProfileHeaderBinding {
  private final FrameLayout rootView;

  public final ImageView avatar;

  public final TextView name;

  private ProfileHeaderBinding(FrameLayout rootView, ImageView avatar, TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only gives layout params; addView attaches when asked,
   * so a true attachToParent needs a non-null parent.
   */
  public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      return new ProfileHeaderBinding((FrameLayout) rootView, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
