/*
 * Binds a layout's subtitle and title text views to typed fields. bind is the only way to build an
 * instance: it looks up each child by ID under the given root. It fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

public final class TitleSubtitleBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  private TitleSubtitleBinding(ConstraintLayout rootView, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static TitleSubtitleBinding bind(View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an error.
    int id;
    missingId: {
      // id is set before each lookup so the error after the block names the view that was being
      // searched for.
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

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new TitleSubtitleBinding((ConstraintLayout) rootView, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
