/*
 * Gives typed access to the views of the fr_list_with_filter layout. inflate builds the layout and
 * then hands it to bind. bind looks up each required child by id and stops at the first one
 * missing. If a child is missing, it throws a NullPointerException that names that child's
 * resource. The root view is itself the coordinator, and the filter area is wrapped in its own
 * nested SearchBarBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class ListWithFilterBinding {
  public final AppBarLayout appBar;

  /**
   * Only exposed through getRoot; refers to the same object as the coordinator field.
   */
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView; bind casts the root rather than looking up a child for it.
   */
  public final CoordinatorLayout coordinator;

  public final SearchBarBinding filterView;

  public final MyRecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView title;

  public final Toolbar toolbar;

  public final SwitchCompat viewModeSwitch;

  private ListWithFilterBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, CoordinatorLayout coordinator,
      SearchBarBinding filterView, MyRecyclerView list,
      SwipeRefreshLayout refreshLayout, TextView title,
      Toolbar toolbar, SwitchCompat viewModeSwitch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.filterView = filterView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewModeSwitch = viewModeSwitch;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ListWithFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually, so the returned root is the layout
    // itself and never the parent.
    View root = inflater.inflate(R.layout.fr_list_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListWithFilterBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root fails here with a ClassCastException,
      // not the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.filterView;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // The nested binding performs its own lookups inside the filter view and may fail on its own
      // children.
      SearchBarBinding binding_filterView = SearchBarBinding.bind(filterView);

      id = R.id.list;
      MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMode;
      SwitchCompat viewModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewModeSwitch == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator.
      return new ListWithFilterBinding((CoordinatorLayout) rootView, appBar, coordinator,
          binding_filterView, list, refreshLayout, title, toolbar, viewModeSwitch);
    }
    // id still holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
