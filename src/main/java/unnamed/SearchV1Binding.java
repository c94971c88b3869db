/*
 * Wraps the search start screen's layout. inflate builds fr_search_v1, and bind looks up the app
 * bar, search text, voice button and list in that order. The views are exposed as public fields.
 * If any lookup returns null, bind throws a NullPointerException naming the resource of the first
 * view missing, so a layout change surfaces at bind time rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

import com.uma.musicvl.R;

/**
 * Binds fr_search_v1, the search start screen: search field, voice button and history list.
 */
public final class SearchV1Binding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final TextView searchText;

  public final ImageView voiceSearch;

  public final MyRecyclerView recyclerView;

  private SearchV1Binding(CoordinatorLayout rootView, AppBarLayout appBar, TextView searchText, ImageView voiceSearch, MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchText = searchText;
    this.voiceSearch = voiceSearch;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SearchV1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the returned view as the
    // screen's root.
    View root = inflater.inflate(R.layout.fr_search_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchV1Binding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id names the view that
    // failed. For example, if searchText is missing, the lookups stop there and voiceSearch is
    // never looked for.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.voiceSearch;
      ImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      // The view with id list becomes the recyclerView field.
      id = R.id.list;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind only suits a view with that root.
      return new SearchV1Binding((CoordinatorLayout) rootView, appBar, searchText, voiceSearch, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
