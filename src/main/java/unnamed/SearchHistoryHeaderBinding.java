/*
 * Inflates the search history header layout and keeps its LinearLayout root and clear button as
 * typed fields. inflate always inflates detached, adds the root to parent only when asked, and
 * then passes it to bind, where the view lookup happens.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.uma.musicvl.R;

public final class SearchHistoryHeaderBinding {
  private final LinearLayout rootView;

  public final Button clearButton;

  private SearchHistoryHeaderBinding(LinearLayout rootView, Button clearButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static SearchHistoryHeaderBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.item_search_history_header_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHistoryHeaderBinding bind(View rootView) {
    int id;
    // The labeled block sends a failed lookup to a single error path that names the missing
    // resource in the exception.
    missingId: {
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      return new SearchHistoryHeaderBinding((LinearLayout) rootView, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
