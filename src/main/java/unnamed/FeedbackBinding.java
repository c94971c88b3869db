/*
 * Holds typed references to the fr_feedback views: cancel and submit buttons, the feedback text
 * and the content container. inflate adds the root to the parent only after inflating it
 * unattached, then bind looks the four children up in order. Unlike the other bindings here, it
 * does not implement ViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/**
 * Typed references to the views of the fr_feedback layout that FeedbackFragment uses: the text,
 * cancel and submit, and the content under the window insets.
 */
public final class FeedbackBinding {
    /**
     * This is the layout's root. content is a separate ConstraintLayout inside it.
     */
    private final ConstraintLayout rootView;
    public final Button cancelButton;
    public final ConstraintLayout content;
    public final EditText feedbackText;
    public final Button submitButton;

    private FeedbackBinding(ConstraintLayout rootView, Button cancelButton, ConstraintLayout content, EditText feedbackText, Button submitButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.content = content;
        this.feedbackText = feedbackText;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards makes root the layout's own
        // root, not the parent, so bind can cast it. A null parent with attachToParent true
        // throws.
        View root = inflater.inflate(R.layout.fr_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The root must be a ConstraintLayout; a missing view throws, naming its id. */
    public static FeedbackBinding bind(View rootView) {
        // id is updated before each lookup, in the order cancel, content, text, submit, so after a
        // failure it still holds the first missing view's id.
        int id = R.id.cancelButton;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.feedbackText;
                EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
                if (feedbackText != null) {
                    id = R.id.submitButton;
                    Button submitButton = ViewBindings.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        return new FeedbackBinding((ConstraintLayout) rootView, cancelButton, content, feedbackText, submitButton);
                    }
                }
            }
        }
        // This is reached only when one of the nested checks fails, and it reports only that one
        // id, even if later views are missing too.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
