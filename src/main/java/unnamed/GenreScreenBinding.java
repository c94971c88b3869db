package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

/**
 * Views of genre_screen: the list of the genre's blocks under its refresh layout. The title bar's
 * views are looked up by BaseListFragment itself.
 */
public final class GenreScreenBinding {
    private final CoordinatorLayout root;
    public final SwipeRefreshLayout refresh;
    public final MyRecyclerView list;

    private GenreScreenBinding(CoordinatorLayout root, SwipeRefreshLayout refresh, MyRecyclerView list) {
        this.root = root;
        this.refresh = refresh;
        this.list = list;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static GenreScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.genre_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GenreScreenBinding bind(View view) {
        int id = R.id.refresh;
        SwipeRefreshLayout refresh = view.findViewById(id);
        if (refresh != null) {
            id = R.id.list;
            MyRecyclerView list = view.findViewById(id);
            if (list != null) {
                return new GenreScreenBinding((CoordinatorLayout) view, refresh, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
