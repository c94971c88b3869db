/*
 * Binds a search screen's root view to its edit field and title by looking each child up by
 * resource id, and fails with an exception if either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class FragmentSearchBinding {
  private final ConstraintLayout rootView;

  public final EditText editText;

  public final TextView title;

  private FragmentSearchBinding(ConstraintLayout rootView, EditText editText,
      TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.title = title;
  }

  public static FragmentSearchBinding bind(View rootView) {
    int id;
    // break missingId skips the return; id still holds the id that failed, so the message names
    // the first missing view.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, editText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
