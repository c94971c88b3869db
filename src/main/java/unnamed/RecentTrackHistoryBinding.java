/*
 * Binds the recently listened track history item layout. inflate builds it, and bind finds the
 * avatar view and the name text, failing with a NullPointerException that names the first missing
 * ID.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class RecentTrackHistoryBinding {
  private final FrameLayout rootView;

  public final View avatar;

  public final TextView nameText;

  private RecentTrackHistoryBinding(FrameLayout rootView, View avatar,
      TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecentTrackHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_listen_track_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentTrackHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is kept as a plain View, so no cast is applied and any view type is accepted.
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The layout's name ID is exposed as the nameText field.
      id = R.id.name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast to succeed.
      return new RecentTrackHistoryBinding((FrameLayout) rootView, avatar, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
