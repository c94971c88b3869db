/*
 * Holds the views of the delete-playlist confirmation dialog layout so that callers look them up
 * only once. Both inflate methods build the layout and hand its root to bind. bind finds five
 * child views by ID and throws NullPointerException naming the first ID it cannot find. The layout
 * root must be a LinearLayout; it is stored privately as rootView and exposed publicly as
 * containerView.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class DialogDeletePlaylistConfirmationBinding {
    private final LinearLayout rootView;
    public final Button cancelButton;
    public final Button deleteButton;
    public final ImageView iconMusic;
    public final TextView label;
    public final TextView playlistName;
    /**
     * Same object as rootView, from the same cast of the layout root.
     */
    public final LinearLayout containerView;

    private DialogDeletePlaylistConfirmationBinding(
            LinearLayout rootView,
            Button cancelButton,
            Button deleteButton,
            ImageView iconMusic,
            TextView label,
            TextView playlistName,
            LinearLayout containerView
    )
    {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.iconMusic = iconMusic;
        this.label = label;
        this.playlistName = playlistName;
        this.containerView = containerView;
    }

    public static DialogDeletePlaylistConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the new root, not on the parent; a
        // non-null parent still supplies layout params for the root's layout attributes. Passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_playlist_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return DialogDeletePlaylistConfirmationBinding.bind(root);
    }

    public static DialogDeletePlaylistConfirmationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no parent to resolve against, so
        // the dialog window decides its size.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DialogDeletePlaylistConfirmationBinding bind(View rootView) {
        // The views are checked in this order, so when several are missing the message names
        // cancelButton first, then deleteButton, and so on.
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.cancelButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, R.id.deleteButton);
        if (deleteButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.deleteButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView iconMusic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconMusic);
        if (iconMusic == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iconMusic);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
        if (label == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView playlistName = (TextView) ViewBindings.findChildViewById(rootView, R.id.playlistName);
        if (playlistName == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.playlistName);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Throws ClassCastException if the layout's root element is not a LinearLayout.
        LinearLayout containerView = (LinearLayout) rootView;
        return new DialogDeletePlaylistConfirmationBinding((LinearLayout) rootView, cancelButton, deleteButton, iconMusic, label, playlistName, containerView);
    }
}
