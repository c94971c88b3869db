/*
 * View binding for the rate-us dialog layout. inflate builds the layout without attaching it and
 * then adds it to the parent if asked. bind then looks up the seven child views in a fixed order.
 * The first one that is missing makes bind throw a NullPointerException that names its resource.
 * Otherwise bind wraps the root as a ConstraintLayout, together with typed references to each
 * child.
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

import ru.pelraro.moosic.ui.widgets.ratingbar.AndRatingBar;

public final class RateUsDialogBinding {
    public final LinearLayout buttonsContainer;
    public final TextView label1;
    public final Button negativeButton;
    public final Button positiveButton;
    private final ConstraintLayout rootView;
    public final AndRatingBar ratingBar;
    public final TextView ratingResult;
    public final TextView ratingResultDescription;

    private RateUsDialogBinding(ConstraintLayout rootView2, LinearLayout buttonsContainer2, TextView label12, Button negativeButton2, Button positiveButton2, AndRatingBar ratingBar2, TextView ratingResult2, TextView ratingResultDescription2) {
        this.rootView = rootView2;
        this.buttonsContainer = buttonsContainer2;
        this.label1 = label12;
        this.negativeButton = negativeButton2;
        this.positiveButton = positiveButton2;
        this.ratingBar = ratingBar2;
        this.ratingResult = ratingResult2;
        this.ratingResultDescription = ratingResultDescription2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RateUsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to the parent afterwards because inflating
        // with attach set to true would return the parent rather than the layout root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fr_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateUsDialogBinding bind(View rootView2) {
        // id always holds the id of the lookup in progress, so when a lookup fails the exception
        // names that view. For example, if label1 is absent, id is R.id.label1 when control drops
        // out of the nested checks.
        int id = R.id.buttons_container;
        LinearLayout buttonsContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.buttons_container);
        if (buttonsContainer2 != null) {
            id = R.id.label1;
            TextView label12 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.label1);
            if (label12 != null) {
                id = R.id.negativeButton;
                Button negativeButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.negativeButton);
                if (negativeButton2 != null) {
                    id = R.id.positiveButton;
                    Button positiveButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.positiveButton);
                    if (positiveButton2 != null) {
                        id = R.id.ratingBar;
                        AndRatingBar ratingBar2 = (AndRatingBar) ViewBindings.findChildViewById(rootView2, R.id.ratingBar);
                        if (ratingBar2 != null) {
                            id = R.id.ratingResult;
                            TextView ratingResult2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.ratingResult);
                            if (ratingResult2 != null) {
                                id = R.id.ratingResultDescription;
                                TextView ratingResultDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.ratingResultDescription);
                                if (ratingResultDescription2 != null) {
                                    // The root is cast to ConstraintLayout, so a layout whose root
                                    // is a different type throws ClassCastException here.
                                    return new RateUsDialogBinding((ConstraintLayout) rootView2, buttonsContainer2, label12, negativeButton2, positiveButton2, ratingBar2, ratingResult2, ratingResultDescription2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
