/*
 * Inflates or wraps the search-history playlist row and keeps typed references to its five child
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the holder only when all of them are found. Callers then
 * read the public fields instead of searching the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_search_history_playlist layout: bind finds every view or throws. */
public final class ItemSearchHistoryPlaylistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView playlistName;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView cover;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * a view; no field is ever null.
     */
    private ItemSearchHistoryPlaylistBinding(ConstraintLayout rootView, TextView playlistName, ImageView menuButton, TextView line2, TextView name, ImageView cover) {
        this.rootView = rootView;
        this.playlistName = playlistName;
        this.menuButton = menuButton;
        this.line2 = line2;
        this.name = name;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryPlaylistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it.
        // Attaching is left to the step below, so the view is added at most once and bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.item_search_history_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryPlaylistBinding bind(@NonNull View rootView) {
        // Holds the id looked up last. When a lookup fails, the break leaves it naming that view
        // for the error message.
        int id;
        missingId: {
            id = R.id.playlistName;
            TextView playlistName = ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }
            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded. The cast assumes the layout's top view
            // is a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemSearchHistoryPlaylistBinding((ConstraintLayout) rootView, playlistName, menuButton, line2, name, cover);
        }
        // Turns the numeric id into its resource name of the form package:id/entry, so a missing
        // cover view produces a message ending in id/cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
