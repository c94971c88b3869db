/*
 * Typed holder for the item_share_celebrity layout's title and subtitle texts. inflate creates the
 * layout without attaching it, adds it to the parent when asked, then calls bind. bind looks up
 * subtitle first and then title, and returns a holder only when both exist.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.uma.musicvl.R;

public final class ShareCelebrityHolder {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ShareCelebrityHolder(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareCelebrityHolder inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_share_celebrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCelebrityHolder bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new ShareCelebrityHolder((LinearLayout) rootView, subtitle, title);
    }
    // On a failed lookup, id names the missing view; for example, subtitle is named when both
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
