/*
 * Gives the choose_artist_menu layout a typed handle on its one RecyclerView. Both inflate
 * overloads create the tree and funnel into bind. getRoot exposes the CoordinatorLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the choose_artist_menu layout: bind finds every view or throws. */
public final class ChooseArtistMenuBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private ChooseArtistMenuBinding(CoordinatorLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseArtistMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the view is created unattached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseArtistMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is given false, so it returns the layout root, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.choose_artist_menu, parent, false);
        // Only reached with attachToParent true, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseArtistMenuBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labelled block skips the return. id still holds the RecyclerView's
        // id for the error path.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ChooseArtistMenuBinding((CoordinatorLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
