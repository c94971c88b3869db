/*
 * Collects the five required child views of a cover header, whose root is a ConstraintLayout, into
 * one immutable holder. Only bind is offered, so the caller must supply a view that is already
 * inflated. The root is kept privately and has no getter.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class CoverHeaderBinding {
    public final ImageView coverBig;

    public final ImageView coverSmall;

    /**
     * Typed as plain View because bind does not cast this child.
     */
    public final View gradient;

    public final Space negativeTopMarginHelper;

    public final EditText title;

    private final ConstraintLayout rootView;


    private CoverHeaderBinding(ConstraintLayout constraintLayout,
            ImageView imageView, ImageView imageView2,
            View view, Space space,
            EditText editText) {
        this.rootView = constraintLayout;
        this.coverBig = imageView;
        this.coverSmall = imageView2;
        this.gradient = view;
        this.negativeTopMarginHelper = space;
        this.title = editText;
    }

    public static CoverHeaderBinding bind(View view) {
        // The lookups run in the order coverBig, coverSmall, gradient, negativeTopMarginHelper,
        // title, and i tracks the current one so a null result is reported by that id's resource
        // name. A missing coverSmall, for instance, throws before gradient is looked up.
        int i = R.id.coverBig;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.coverBig);
        if (imageView != null) {
            i = R.id.coverSmall;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.coverSmall);
            if (imageView2 != null) {
                i = R.id.gradient;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.gradient);
                if (findChildViewById != null) {
                    i = R.id.negativeTopMarginHelper;
                    Space space = (Space) ViewBindings.findChildViewById(view, R.id.negativeTopMarginHelper);
                    if (space != null) {
                        i = R.id.title;
                        // A child that exists but has another type fails its cast with
                        // ClassCastException rather than the missing-view exception.
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.title);
                        if (editText != null) {
                            return new CoverHeaderBinding((ConstraintLayout) view, imageView, imageView2, findChildViewById, space, editText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
