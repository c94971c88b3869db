/*
 * Wraps the item_recently_listen_user layout and gives direct access to its avatar image and its
 * name and subtitle texts. inflate builds the layout without attaching it, adds it to the parent
 * when asked, and passes the result to bind. bind finds the three children in the order avatar,
 * name, subtitle. It returns a binding only when all three exist and otherwise throws, naming the
 * first absent ID.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.uma.musicvl.R;

public final class RecentlyListenUserBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * Private: instances come only from bind, after every view has been checked.
   */
  private RecentlyListenUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name, @NonNull TextView subtitle) {
    this.root = rootView;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentlyListenUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_listen_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyListenUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast.
      return new RecentlyListenUserBinding((FrameLayout) rootView, avatar, name, subtitle);
    }
    // Reached only by a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
