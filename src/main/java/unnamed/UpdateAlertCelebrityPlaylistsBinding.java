/*
 * Wraps an inflated layout so callers reach its root and its required button as fields. inflate
 * builds the view without attaching it and optionally adds it afterwards, then bind looks the
 * button up and fails at once, naming the resource, when the layout lacks it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

/**
 * Holds the views of fr_update_alert_celebrity_playlists that AppUpdateAlertFragmentCelebrityPlaylists
 * uses: the root and the close button.
 */
public final class UpdateAlertCelebrityPlaylistsBinding {
    public final TextView button;

    private final ConstraintLayout rootView;

    private UpdateAlertCelebrityPlaylistsBinding(ConstraintLayout rootView, TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    public static UpdateAlertCelebrityPlaylistsBinding bind(View view) {
        // The button is required: a layout without it gets a NullPointerException naming the id
        // rather than a binding with a null field.
        TextView button = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            return new UpdateAlertCelebrityPlaylistsBinding((ConstraintLayout) view, button);
        }
        String name = view.getResources().getResourceName(R.id.button);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static UpdateAlertCelebrityPlaylistsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach false and adding by hand keeps the returned view the layout root
        // itself, which bind casts to ConstraintLayout; z true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fr_update_alert_celebrity_playlists, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
