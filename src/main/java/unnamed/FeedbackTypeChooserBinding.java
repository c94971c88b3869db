/*
 * Holds typed references to the three choices of dialog_feedback_type_chooser: the form, the
 * letter and dmca. inflate builds the layout unattached and optionally adds it to the parent, and
 * bind finds the three text views in order, throwing on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/** Binding for dialog_feedback_type_chooser: the three kinds of feedback. */
public final class FeedbackTypeChooserBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView feedbackForm;
    public final TextView feedbackLetter;
    public final TextView dmca;

    private FeedbackTypeChooserBinding(ConstraintLayout rootView, TextView feedbackForm, TextView feedbackLetter, TextView dmca) {
        this.rootView = rootView;
        this.feedbackForm = feedbackForm;
        this.feedbackLetter = feedbackLetter;
        this.dmca = dmca;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeedbackTypeChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_feedback_type_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackTypeChooserBinding bind(View rootView) {
        // Lookups run as form, letter, dmca. id always holds the one being tried, so the exception
        // names the first missing view.
        int id = R.id.feedbackForm;
        TextView feedbackForm = ViewBindings.findChildViewById(rootView, id);
        if (feedbackForm != null) {
            id = R.id.feedbackLetter;
            TextView feedbackLetter = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLetter != null) {
                id = R.id.dmca;
                TextView dmca = ViewBindings.findChildViewById(rootView, id);
                if (dmca != null) {
                    // The root is cast only after all three views are found. A root that is not a
                    // ConstraintLayout then throws ClassCastException, not the missing-view error.
                    return new FeedbackTypeChooserBinding((ConstraintLayout) rootView, feedbackForm, feedbackLetter, dmca);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
