package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Views of list_fragment, the layout of the BaseListFragment screens without a filter (genre, playlists and albums of an update): the list under its refresh layout. The title bar's
 * views are looked up by BaseListFragment itself.
 */
public final class ListFragmentBinding {
    private final CoordinatorLayout root;
    public final SwipeRefreshLayout refresh;
    public final MyRecyclerView list;

    private ListFragmentBinding(CoordinatorLayout root, SwipeRefreshLayout refresh, MyRecyclerView list) {
        this.root = root;
        this.refresh = refresh;
        this.list = list;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListFragmentBinding bind(View view) {
        int id = R.id.refresh;
        SwipeRefreshLayout refresh = view.findViewById(id);
        if (refresh != null) {
            id = R.id.list;
            MyRecyclerView list = view.findViewById(id);
            if (list != null) {
                return new ListFragmentBinding((CoordinatorLayout) view, refresh, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
