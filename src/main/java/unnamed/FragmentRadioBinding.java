/*
 * Wraps the inflated radio tab, whose root view is itself the refresh layout, so getRoot and the
 * refresh field return the same object. There is no child lookup: inflate casts the root directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

/**
 * View binding for R.layout.fr_radio (the radio tab), whose root is the refresh layout around the list.
 */
public final class FragmentRadioBinding {
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout refresh;

    private FragmentRadioBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // refresh is the same object as the root; there is no separate child to find.
        this.refresh = rootView;
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRadioBinding((SwipeRefreshLayout) root);
    }
}
