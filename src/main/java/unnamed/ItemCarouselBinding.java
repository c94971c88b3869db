/*
 * Wraps the item_carousel layout: a FrameLayout root holding one RecyclerView. inflate builds the
 * tree, and bind finds the list and returns a binding that exposes it, or throws a
 * NullPointerException naming the id when the list is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_carousel layout: bind finds every view or throws. */
public final class ItemCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The RecyclerView found under the root; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView list;

    private ItemCarouselBinding(FrameLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens in the addView below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            // The generic lookup result is cast to RecyclerView on assignment, so a view of
            // another type under this id throws ClassCastException rather than reaching the null
            // check.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new ItemCarouselBinding((FrameLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
