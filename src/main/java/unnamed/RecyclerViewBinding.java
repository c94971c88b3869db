/*
 * Wraps a view that must itself be a RecyclerView, exposing it both as root and as recyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerViewBinding {
    private final RecyclerView root;

    public final RecyclerView recyclerView;

    private RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewBinding bind(View rootView) {

        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a RecyclerView fails here with ClassCastException; a null root fails
        // one step earlier.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
