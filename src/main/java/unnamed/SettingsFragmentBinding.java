/*
 * Wraps the settings screens' layout fr_settings. inflate builds it, and bind looks up the app
 * bar, toolbar, title and RecyclerView by id, each lookup nested inside the previous one's
 * success. The found views are kept as public final fields and the root is returned by getRoot. If
 * any view is missing, bind throws a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

/** Binding for fr_settings, the settings screens' list under their app bar: bind finds every view or throws. */
public final class SettingsFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appbar;
    public final Toolbar toolbar;
    public final TextView title;
    public final RecyclerView recyclerView;

    private SettingsFragmentBinding(CoordinatorLayout rootView, AppBarLayout appbar, Toolbar toolbar, TextView title, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_settings, parent, false);
        // The layout is inflated unattached and added by hand, so the binding's root is the
        // inflated view, never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsFragmentBinding bind(View rootView) {
        // id is updated before each lookup, so it always holds the id of the last view sought.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The cast requires the bound view's root to be a CoordinatorLayout.
                        return new SettingsFragmentBinding((CoordinatorLayout) rootView, appbar, toolbar, title, recyclerView);
                    }
                }
            }
        }
        // The nested ifs reach here only when a lookup failed. Because id was last set to that
        // lookup's id, the message names the first missing view; if the app bar is missing, the
        // message names appbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
