/*
 * Inflates the create-playlist dialog layout and binds its required children to typed fields. The
 * root LinearLayout serves as both root and dialogLayout. bind looks up six children in a fixed
 * order and fails on the first one missing. inflate either leaves the root detached or adds it to
 * the parent afterwards.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.VectorAnimatedImageView;

public final class DialogCreatePlaylistBinding {
    public final Button cancelButton;
    public final Button createButton;
    public final View divider;
    public final VectorAnimatedImageView iconMusic;
    public final TextView label;
    public final EditText playlistName;
    private final LinearLayout root;
    public final LinearLayout dialogLayout;

    private DialogCreatePlaylistBinding(LinearLayout linearLayout, Button button, Button button2, View view, VectorAnimatedImageView vectorAnimatedImageView, TextView textView, EditText editText, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.cancelButton = button;
        this.createButton = button2;
        this.divider = view;
        this.iconMusic = vectorAnimatedImageView;
        this.label = textView;
        this.playlistName = editText;
        this.dialogLayout = linearLayout2;
    }

    /**
     * The layout is inflated detached and added by hand, so attachToRoot true needs a non-null
     * parent.
     */
    public static DialogCreatePlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params.
     */
    public static DialogCreatePlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each lookup first stores its id in i. When a child is missing, the exception therefore names
     * the first missing view. For example, if divider is absent, it names R.id.divider.
     */
    public static DialogCreatePlaylistBinding bind(View rootView) {
        int i = R.id.cancelButton;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton != null) {
            i = R.id.createButton;
            Button createButton = (Button) ViewBindings.findChildViewById(rootView, R.id.createButton);
            if (createButton != null) {
                i = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                    i = R.id.iconMusic;
                    VectorAnimatedImageView iconMusic = (VectorAnimatedImageView) ViewBindings.findChildViewById(rootView, R.id.iconMusic);
                    if (iconMusic != null) {
                        i = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
                        if (label != null) {
                            i = R.id.playlistName;
                            EditText playlistName = (EditText) ViewBindings.findChildViewById(rootView, R.id.playlistName);
                            if (playlistName != null) {
                                // The same LinearLayout is passed as both root and dialogLayout. A
                                // root of another type makes this cast throw.
                                LinearLayout linearLayout = (LinearLayout) rootView;
                                return new DialogCreatePlaylistBinding(linearLayout, cancelButton, createButton, divider, iconMusic, label, playlistName, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
