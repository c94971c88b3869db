/*
 * Binds a track row layout. bind finds the delete button, duration, second line, name text and
 * order handle under a LinearLayout root and keeps them in public final fields. Lookups run in a
 * fixed order, and the first missing view stops the search and raises a NullPointerException
 * carrying its resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class TrackRowBinding {
  private final LinearLayout rootView;

  public final ImageView deleteButton;

  public final TextView durationText;

  public final TextView line2Text;

  public final TextView nameText;

  public final ImageView orderHandle;

  private TrackRowBinding(LinearLayout rootView, ImageView deleteButton,
      TextView durationText, TextView line2Text, TextView nameText,
      ImageView orderHandle) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.durationText = durationText;
    this.line2Text = line2Text;
    this.nameText = nameText;
    this.orderHandle = orderHandle;
  }

  public static TrackRowBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the failure path below reports the ID that came
      // back null.
      id = R.id.delete;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The line2 and name IDs are exposed as line2Text and nameText.
      id = R.id.line2;
      TextView line2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.orderHandle;
      ImageView orderHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderHandle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new TrackRowBinding((LinearLayout) rootView, deleteButton, durationText, line2Text,
          nameText, orderHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
