/*
 * Wraps the search-history track row. inflate builds the layout and bind looks up its one TextView
 * by id. bind fails with a NullPointerException that names the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

/**
 * Binds item_search_history_track, a track row of the search history.
 */
public final class SearchHistoryTrackBinding {
  private final FrameLayout rootView;

  public final TextView text;

  private SearchHistoryTrackBinding(FrameLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static SearchHistoryTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so the returned view is
    // always the row's root and not the parent.
    View root = inflater.inflate(R.layout.item_search_history_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchHistoryTrackBinding bind(View rootView) {
    int id;
    // A break from this labelled block skips the return and goes to the error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only suits a view whose root is a FrameLayout.
      return new SearchHistoryTrackBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
