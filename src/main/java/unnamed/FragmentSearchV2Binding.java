/*
 * Inflates the search screen and resolves its four required children into typed fields. inflate
 * inflates without attaching, adds the root to the parent when asked, and then delegates to bind.
 * bind looks each view up in order and throws a NullPointerException naming the first id it cannot
 * find, so a layout that drops one of these views fails at bind time instead of later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

import com.uma.musicvl.R;

/**
 * Binds fr_search_v2, the search start screen: search field, voice button, history list and its empty text.
 */
public final class FragmentSearchV2Binding {
  private final LinearLayout rootView;

  /**
   * Read from R.id.searchText, so the field name differs from the layout id.
   */
  public final TextView searchBar;

  public final ImageView voiceSearch;

  public final MyRecyclerView list;

  public final TextView emptyView;

  private FragmentSearchV2Binding(LinearLayout rootView, TextView searchBar, ImageView voiceSearch, MyRecyclerView list, TextView emptyView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.voiceSearch = voiceSearch;
    this.list = list;
    this.emptyView = emptyView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchV2Binding bind(View rootView) {
    // Tracks the id under check so that the code after the labelled block can report the missing
    // one. For example, with searchText and voiceSearch present but no list, id is R.id.list at
    // that point.
    int id;
    missingId: {
      id = R.id.searchText;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.voiceSearch;
      ImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSearchV2Binding((LinearLayout) rootView, searchBar, voiceSearch, list, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
