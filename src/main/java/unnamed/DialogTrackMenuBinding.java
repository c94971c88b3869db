/*
 * Holds the views of the track menu dialog layout: a root FrameLayout, an included action window
 * with its own binding, and nine text buttons. inflate creates the layout and hands the root to
 * bind, which looks up each child by id in a fixed order. One missing view aborts bind with an
 * exception naming that id, so a built binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the dialog_track_menu layout: bind finds every view or throws. */
public final class DialogTrackMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A nested binding over the included layout rather than a plain view; the views inside the
     * include are reached through it.
     */
    @NonNull
    public final ActionWindowBinding actionWindow;
    @NonNull
    public final TextView playNext;
    @NonNull
    public final TextView addToQueue;
    @NonNull
    public final TextView addToPlaylist;
    @NonNull
    public final TextView mix;
    @NonNull
    public final TextView album;
    @NonNull
    public final TextView artist;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView removeDownload;
    @NonNull
    public final TextView delete;

    /**
     * Private: only bind calls it, after every lookup has succeeded.
     */
    private DialogTrackMenuBinding(FrameLayout rootView, ActionWindowBinding actionWindow, TextView playNext, TextView addToQueue, TextView addToPlaylist, TextView mix, TextView album, TextView artist, TextView share, TextView removeDownload, TextView delete) {
        this.rootView = rootView;
        this.actionWindow = actionWindow;
        this.playNext = playNext;
        this.addToQueue = addToQueue;
        this.addToPlaylist = addToPlaylist;
        this.mix = mix;
        this.album = album;
        this.artist = artist;
        this.share = share;
        this.removeDownload = removeDownload;
        this.delete = delete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTrackMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTrackMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_track_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTrackMenuBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.actionWindow;
            // Found as a plain View because only the include's id is checked here;
            // ActionWindowBinding.bind resolves the views inside it.
            View actionWindowView = ViewBindings.findChildViewById(rootView, id);
            if (actionWindowView == null) {
                break missingId;
            }
            ActionWindowBinding actionWindow = ActionWindowBinding.bind(actionWindowView);
            // The nine text views follow in this order. If both mix and share are missing, the
            // break comes at mix and the message names mix only.
            id = R.id.playNext;
            TextView playNext = ViewBindings.findChildViewById(rootView, id);
            if (playNext == null) {
                break missingId;
            }
            id = R.id.addToQueue;
            TextView addToQueue = ViewBindings.findChildViewById(rootView, id);
            if (addToQueue == null) {
                break missingId;
            }
            id = R.id.addToPlaylist;
            TextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (addToPlaylist == null) {
                break missingId;
            }
            id = R.id.mix;
            TextView mix = ViewBindings.findChildViewById(rootView, id);
            if (mix == null) {
                break missingId;
            }
            id = R.id.album;
            TextView album = ViewBindings.findChildViewById(rootView, id);
            if (album == null) {
                break missingId;
            }
            id = R.id.artist;
            TextView artist = ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }
            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.removeDownload;
            TextView removeDownload = ViewBindings.findChildViewById(rootView, id);
            if (removeDownload == null) {
                break missingId;
            }
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new DialogTrackMenuBinding((FrameLayout) rootView, actionWindow, playNext, addToQueue, addToPlaylist, mix, album, artist, share, removeDownload, delete);
        }
        // getResourceName turns the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
