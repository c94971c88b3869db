/*
 * Holds the single RecyclerView of item_recently_listen_carousel under a FrameLayout root. inflate
 * builds the tree and hands it to bind, which finds the list by id and stores it, or throws a
 * NullPointerException naming the id when it is absent.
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

/** Binding for the item_recently_listen_carousel layout: bind finds every view or throws. */
public final class RecentlyListenCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private RecentlyListenCarouselBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentlyListenCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from one and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentlyListenCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens through addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recently_listen_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyListenCarouselBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast assumes a FrameLayout; another type throws ClassCastException here.
            return new RecentlyListenCarouselBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
