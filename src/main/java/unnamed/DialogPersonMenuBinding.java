/*
 * Holds the views of the person menu dialog layout. inflate creates the layout and hands its root
 * to bind, which looks up four children by id in a fixed order. bind builds the binding only if
 * all four exist, so once an instance exists every public field is set and non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the dialog_person_menu layout: bind finds every view or throws. */
public final class DialogPersonMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout avatarOverlay;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView shareButton;

    /**
     * Private: instances come only from bind, after each view has been found.
     */
    private DialogPersonMenuBinding(ConstraintLayout rootView, FrameLayout avatarOverlay, ImageView avatar, TextView title, TextView shareButton) {
        this.rootView = rootView;
        this.avatarOverlay = avatarOverlay;
        this.avatar = avatar;
        this.title = title;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPersonMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_person_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonMenuBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it still names the missing view.
        int id;
        // Any break leaves the labeled block, skips the return and falls through to the throw; the
        // first missing view in lookup order ends the search.
        missingId: {
            id = R.id.avatarOverlay;
            FrameLayout avatarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (avatarOverlay == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.shareButton;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogPersonMenuBinding((ConstraintLayout) rootView, avatarOverlay, avatar, title, shareButton);
        }
        // If avatar is missing, for example, the message ends with the resource name of
        // R.id.avatar in Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
