/*
 * Wraps the item_download_tracks layout: a FrameLayout root with an action view, status and size
 * texts and a progress bar. inflate produces the tree and hands it to bind. bind finds the four
 * children in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the item_download_tracks layout: bind finds every view or throws. */
public final class ItemDownloadTracksBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Plain View type, so any view class under R.id.actionView is accepted.
     */
    @NonNull
    public final View actionView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sizeText;
    /**
     * The ProgressBar is taken as found; bind sets no progress or range on it.
     */
    @NonNull
    public final ProgressBar progressBar;

    private ItemDownloadTracksBinding(FrameLayout rootView, View actionView, TextView statusText, TextView sizeText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.statusText = statusText;
        this.sizeText = sizeText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadTracksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadTracksBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; it is added to parent below only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_download_tracks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadTracksBinding bind(@NonNull View rootView) {
        int id;
        // The block is left either by the return at its end or by a break, and after a break id
        // holds the id of the failed lookup; a missing sizeText gives a message ending in its
        // resource name.
        missingId: {
            id = R.id.actionView;
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new ItemDownloadTracksBinding((FrameLayout) rootView, actionView, statusText, sizeText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
