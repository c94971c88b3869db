/*
 * Binds the item_grid_carousel layout: inflate creates the view tree and hands it to bind, which
 * looks up the required recycler view and wraps it together with the root in one instance.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.MyRecyclerView;

public final class GridCarouselItemBinding {
    private final ConstraintLayout rootView;
    public final MyRecyclerView recyclerView;

    private GridCarouselItemBinding(ConstraintLayout rootView, MyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static GridCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the parent still supplies layout params; the view
        // is added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_grid_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GridCarouselItemBinding bind(View rootView) {
        // The root must be a ConstraintLayout holding R.id.recyclerView; when that child is absent
        // a NullPointerException names the missing ID.
        MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            return new GridCarouselItemBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
