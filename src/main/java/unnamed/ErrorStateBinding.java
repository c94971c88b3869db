/*
 * Holds typed references to the views of the error_state layout: a frame whose children are a
 * progress bar and an error block with its text and button. inflate builds the layout and hands it
 * to bind, which looks up each child in a fixed order and stops at the first one that is missing.
 * The root frame also serves as stateLayout, so the binding's root and stateLayout are one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.uma.musicvl.R;

/** Binding for the error_state layout: bind finds every view or throws. */
public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout stateLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout error;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView button;

    private ErrorStateBinding(FrameLayout rootView, FrameLayout stateLayout, ProgressBar progress, LinearLayout error, TextView text, TextView button) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.progress = progress;
        this.error = error;
        this.text = text;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind always gets the layout's
        // own root. A null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.error_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was looking
        // for, so the error below names that view.
        missingId: {
            id = R.id.stateLayout;
            // stateLayout is the root itself, cast and not looked up, so its id is never reported
            // missing. A root that is not a FrameLayout throws ClassCastException here.
            FrameLayout stateLayout = (FrameLayout) rootView;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.error;
            LinearLayout error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ErrorStateBinding((FrameLayout) rootView, stateLayout, progress, error, text, button);
        }
        // getResourceName gives the full name, such as a package:id/progress form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
