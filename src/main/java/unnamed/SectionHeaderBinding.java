/*
 * Wraps an already inflated section header view, exposing its ConstraintLayout root, a showAll
 * image and a title text. bind looks up both children by ID. It either builds the binding or
 * throws a NullPointerException naming the first child that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class SectionHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView showAll;

  @NonNull
  public final TextView title;

  private SectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView showAll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.showAll = showAll;
    this.title = title;
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showAll;
      ImageView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the header's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new SectionHeaderBinding((ConstraintLayout) rootView, showAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
