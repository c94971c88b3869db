/*
 * Gives typed access to the views of the action_window layout, whose root is a LinearLayout
 * holding a cover frame, a type label, title and subtitle texts, and like and action buttons. Both
 * inflate overloads end in bind, which looks up each child by id once and either returns a binding
 * holding all seven views or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the action_window layout: bind finds every view or throws. */
public final class ActionWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final ImageView actionButton;

    private ActionWindowBinding(LinearLayout rootView, FrameLayout frame, ImageView cover, TextView typeLabel, TextView title, TextView subtitle, ImageView likeButton, ImageView actionButton) {
        this.rootView = rootView;
        this.frame = frame;
        this.cover = cover;
        this.typeLabel = typeLabel;
        this.title = title;
        this.subtitle = subtitle;
        this.likeButton = likeButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionWindowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent always false lets the parent supply layout params while
        // the add below is done explicitly; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.action_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionWindowBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so it always names the view currently sought.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw with id still set to that view; for example, if likeButton is
        // missing, the first five lookups succeed and the message names likeButton's resource.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.likeButton;
            ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            return new ActionWindowBinding((LinearLayout) rootView, frame, cover, typeLabel, title, subtitle, likeButton, actionButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
