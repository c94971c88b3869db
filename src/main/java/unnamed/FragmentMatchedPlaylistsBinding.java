/*
 * Holds typed references to the fr_matched_playlists views: the app bar, toolbar and title over a
 * list inside a refresh layout. inflate builds the layout unattached and optionally adds it to the
 * parent. bind looks up app bar, toolbar, title, refresh and list in that order, and throws naming
 * the first that is missing. The structure matches FragmentCompilationsBinding, with the refresh
 * view held as refreshLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

import com.uma.musicvl.R;

/**
 * Binds fr_matched_playlists, the list of matched playlists of a home page block.
 */
public final class FragmentMatchedPlaylistsBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final TextView title;

  /**
   * Found under the id refresh, not refreshLayout.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final MyRecyclerView list;

  private FragmentMatchedPlaylistsBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, TextView title, SwipeRefreshLayout refreshLayout, MyRecyclerView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.title = title;
    this.refreshLayout = refreshLayout;
    this.list = list;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMatchedPlaylistsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is the layout's root. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fr_matched_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMatchedPlaylistsBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this block with id set to that view, so later lookups are
    // skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast after all five children are found, so a root of the wrong type gives
      // ClassCastException, not a missing-view error.
      return new FragmentMatchedPlaylistsBinding((CoordinatorLayout) rootView, appBar, toolbar, title, refreshLayout, list);
    }
    // id here is the first view in lookup order that was not found, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
