/*
 * Holds typed references to the views of the restriction alert layout. inflate builds the layout,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up six child views
 * by id and builds the binding. Both rootView and container hold the same root, cast to
 * ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class RestrictionAlertBinding2 {
    public final TextView button;
    public final TextView closeButton;
    public final TextView description;

    public final AppCompatImageView icon;
    public final ImageView logo;


    /**
     * Inflates with no parent, so the root gets no layout params from one.
     */
    public static RestrictionAlertBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RestrictionAlertBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the inflater use the parent for layout params without
        // attaching; the addView below does the attaching. With attachToParent true and a null
        // viewGroup, addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_restriction_background_listening_alert_1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RestrictionAlertBinding2 bind(View view) {
        // i always holds the id of the lookup in progress, so the exception below names the view
        // that was missing. For example, if restrictionIcon is absent, i is R.id.restrictionIcon
        // when the throw is reached.
        int i = R.id.button;
        TextView button = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            i = R.id.restrictionClose;
            TextView closeButton = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionClose);
            if (closeButton != null) {
                i = R.id.restrictionDescription;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionDescription);
                if (description != null) {
                    i = R.id.restrictionIcon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.restrictionIcon);
                    if (icon != null) {
                        i = R.id.restrictionLogo;
                        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.restrictionLogo);
                        if (logo != null) {
                            i = R.id.restrictionTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionTitle);
                            if (title != null) {
                                // The root itself must be a ConstraintLayout. Otherwise this cast
                                // throws ClassCastException instead of the missing-view message.
                                ConstraintLayout container = (ConstraintLayout) view;
                                return new RestrictionAlertBinding2(container, button, closeButton, description, icon, logo, title, container);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private RestrictionAlertBinding2(ConstraintLayout constraintLayout, TextView button, TextView closeButton, TextView description, AppCompatImageView icon, ImageView logo, TextView title, ConstraintLayout container) {
        this.rootView = constraintLayout;
        this.button = button;
        this.closeButton = closeButton;
        this.description = description;
        this.icon = icon;
        this.logo = logo;
        this.title = title;
        this.container = container;
    }

    /**
     * Refers to the same object as container.
     */
    private final ConstraintLayout rootView;

    public final TextView title;

    public final ConstraintLayout container;
}
