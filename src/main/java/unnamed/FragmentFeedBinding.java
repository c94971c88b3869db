/*
 * View binding for the feed layout. It inflates the layout and looks up the app bar, list, refresh
 * layout and toolbar label by ID. If any of them is missing, it throws a NullPointerException that
 * names the first one not found. The root view is cast to CoordinatorLayout and stored as both the
 * root and the coordinatorLayout field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class FragmentFeedBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final MyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final CoordinatorLayout rootView;
    public final TextView toolbarLabel;

    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, with layout params
        // taken from parent, rather than parent itself; attaching is then done by hand. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fr_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in the order appbar, list, refresh, toolbarLabel; id records the first
     * one that is missing. A root that is not a CoordinatorLayout fails with ClassCastException
     * before the list lookup.
     */
    public static FragmentFeedBinding bind(View rootView) {
        int id;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBar != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
            if (recyclerView != null) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
                if (refreshLayout != null) {
                    TextView toolbarLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarLabel);
                    if (toolbarLabel != null) {
                        return new FragmentFeedBinding(coordinatorLayout, appBar, coordinatorLayout, recyclerView, refreshLayout, toolbarLabel);
                    }
                    id = R.id.toolbarLabel;
                } else {
                    id = R.id.refresh;
                }
            } else {
                id = R.id.list;
            }
        } else {
            id = R.id.appbar;
        }
        // The full resource name of the missing ID goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The root is passed twice: once as rootView and once as coordinatorLayout.
     */
    private FragmentFeedBinding(CoordinatorLayout rootView2, AppBarLayout appBar2, CoordinatorLayout coordinatorLayout2, MyRecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2, TextView toolbarLabel2) {
        this.rootView = rootView2;
        this.appBar = appBar2;
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.toolbarLabel = toolbarLabel2;
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }
}
