/*
 * Builds the fr_updates_feed layout, or wraps an existing view of it, and exposes its app bar,
 * list, swipe-refresh container and toolbar label as typed fields. inflate always inflates the
 * layout detached, adds it to the parent only when asked, and then hands the root to bind. bind
 * looks up each required child by ID and throws as soon as one is missing. The root view also
 * serves as the coordinator field.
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

public final class FrUpdatesFeedBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final MyRecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView toolbarLabel;
    private final CoordinatorLayout rootView;

    private FrUpdatesFeedBinding(CoordinatorLayout rootView, 
            AppBarLayout appBar, CoordinatorLayout coordinator,
            MyRecyclerView list, SwipeRefreshLayout refresh,
            TextView toolbarLabel) {
        this.rootView = rootView;

        this.appBar = appBar;
        this.coordinator = coordinator;
        this.list = list;
        this.refresh = refresh;
        this.toolbarLabel = toolbarLabel;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static FrUpdatesFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, 
                                            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // receives the right view; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fr_updates_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrUpdatesFeedBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
        // first absent view, and that ID goes into the exception message.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a CoordinatorLayout
            // throws ClassCastException instead of the missing-view error.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.list;
            MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.toolbarLabel;
            TextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLabel == null) {
                break missingId;
            }

            return new FrUpdatesFeedBinding((CoordinatorLayout) rootView, appBar, coordinator, list,
                    refresh, toolbarLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
