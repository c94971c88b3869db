/*
 * Turns the fr_chart view tree into typed fields. inflate builds the tree, optionally attaches it,
 * then passes it to bind. bind looks up the app bar, toolbar, title, refresh layout and list in
 * that order, and the first absent view ends the lookup with a NullPointerException naming its id.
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
 * Binds fr_chart, the chart list screen (popular tracks or albums of a home page).
 */
public final class ChartBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final TextView title;

  public final SwipeRefreshLayout swipeRefresh;

  public final MyRecyclerView list;

  private ChartBinding(CoordinatorLayout rootView, AppBarLayout appBar, Toolbar toolbar, TextView title, SwipeRefreshLayout swipeRefresh, MyRecyclerView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.title = title;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.fr_chart, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return. id then still holds
    // the view just sought, for the message below.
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
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ChartBinding((CoordinatorLayout) rootView, appBar, toolbar, title, swipeRefresh, list);
    }
    // getResourceName turns the numeric id into its readable "package:id/name" form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
