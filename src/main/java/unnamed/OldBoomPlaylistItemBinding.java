/*
 * View binding for a playlist item layout with a rounded background image, a label, and a
 * container holding delete and transform buttons. inflate inflates the layout without attaching
 * it, optionally adds it to the parent and hands it to bind. bind looks up each required child by
 * ID and builds the holder, throwing if any child is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.views.RoundedImageView;

public final class OldBoomPlaylistItemBinding {
    public final RoundedImageView backgroundView;
    public final LinearLayout buttonsContainer;
    public final Button deleteButton;
    public final TextView labelView;
    /**
     * The root is the inflated ConstraintLayout itself, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final Button transformButton;

    private OldBoomPlaylistItemBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, LinearLayout linearLayout, Button button, TextView textView, Button button2) {
        this.rootView = constraintLayout;
        this.backgroundView = roundedImageView;
        this.buttonsContainer = linearLayout;
        this.deleteButton = button;
        this.labelView = textView;
        this.transformButton = button2;
    }

    public static OldBoomPlaylistItemBinding bind(View view) {
        // i always holds the ID currently being looked up, so the exception below names exactly
        // the first child that was not found.
        int i = R.id.bg;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.bg);
        if (roundedImageView != null) {
            i = R.id.buttons_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttons_container);
            if (linearLayout != null) {
                i = R.id.delete;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.delete);
                if (button != null) {
                    i = R.id.label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                    if (textView != null) {
                        i = R.id.transform;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.transform);
                        if (button2 != null) {
                            // The root view is cast to ConstraintLayout, so bind expects the root
                            // of this layout.
                            return new OldBoomPlaylistItemBinding((ConstraintLayout) view, roundedImageView, linearLayout, button, textView, button2);
                        }
                    }
                }
            }
        }
        // Reached on the first missing child. getResourceName turns its ID into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OldBoomPlaylistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach set to false and then calling addView keeps layout params derived
        // from the parent. viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_old_boom_playlist_window, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
