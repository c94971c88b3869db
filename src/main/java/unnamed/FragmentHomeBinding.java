/*
 * Holds typed references to fr_home, whose root is a swipe-to-refresh layout around a single list.
 * bind needs only the list, and the refresh field is simply the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * View binding for R.layout.fr_home (the home tab), whose root is the refresh layout around the list.
 */
public final class FragmentHomeBinding {
    private final SwipeRefreshLayout rootView;
    public final MyRecyclerView list;
    /**
     * Always the same object as rootView, set from it in the constructor and not looked up by id.
     */
    public final SwipeRefreshLayout refresh;

    private FragmentHomeBinding(SwipeRefreshLayout rootView, MyRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
        this.refresh = rootView;
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind can cast the root itself. A
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.fr_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The list is the only view looked up, so a missing list is the only missing-view error.
        MyRecyclerView list = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list)));
        }
        // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the list
        // was found.
        return new FragmentHomeBinding((SwipeRefreshLayout) rootView, list);
    }
}
