/*
 * View binding for the restriction-alert activity layout. inflate turns
 * R.layout.activity_restriction_alert into a view tree and passes it to bind, which looks up each
 * child by ID and keeps the references in final fields. Most children are required, and a missing
 * one stops binding with a NullPointerException that names its ID. restrictionBottom and
 * restrictionLogo are looked up without that check. The root ConstraintLayout is exposed both
 * through getRoot and as restrictionContainer.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class RestrictionAlertBinding {
    private final ConstraintLayout root;
    public final TextView button;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout restrictionContainer;
    /**
     * Can be null because bind stores the lookup result unchecked, so callers must null-check this
     * field and restrictionLogo.
     */
    public final RelativeLayout restrictionBottom;
    public final TextView restrictionClose;
    public final TextView restrictionDescription;
    public final AppCompatImageView restrictionIcon;
    public final AppCompatImageView restrictionLogo;
    public final TextView restrictionTitle;

    private RestrictionAlertBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, TextView textView4) {
        this.root = constraintLayout;
        this.button = textView;
        this.closeIcon = appCompatImageView;
        this.restrictionContainer = constraintLayout2;
        this.restrictionBottom = relativeLayout;
        this.restrictionClose = textView2;
        this.restrictionDescription = textView3;
        this.restrictionIcon = appCompatImageView2;
        this.restrictionLogo = appCompatImageView3;
        this.restrictionTitle = textView4;
    }

    /**
     * Inflates with no parent, so LayoutInflater cannot apply the root element's layout_
     * attributes, and the view is left unattached.
     */
    public static RestrictionAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static RestrictionAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflated with attachToRoot false and attached by hand below, so bind receives the
        // inflated layout itself rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_restriction_alert, viewGroup, false);
        // viewGroup must be non-null when z is true, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RestrictionAlertBinding bind(View view) {
        // i tracks the ID currently being looked up, so after a failed required lookup the
        // exception names that view; a missing close_icon, for example, leaves i =
        // R.id.close_icon.
        int i = R.id.button;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (textView != null) {
            i = R.id.close_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.close_icon);
            if (appCompatImageView != null) {
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // optional view, may be absent in some layout variants
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.restrictionBottom);
                i = R.id.restrictionClose;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionClose);
                if (textView2 != null) {
                    i = R.id.restrictionDescription;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionDescription);
                    if (textView3 != null) {
                        i = R.id.restrictionIcon;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.restrictionIcon);
                        if (appCompatImageView2 != null) {
                            // optional view, may be absent in some layout variants
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.restrictionLogo);
                            i = R.id.restrictionTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.restrictionTitle);
                            if (textView4 != null) {
                                // Reached only when every required lookup succeeded. The root is
                                // passed twice, as root and as restrictionContainer.
                                return new RestrictionAlertBinding(constraintLayout, textView, appCompatImageView, constraintLayout, relativeLayout, textView2, textView3, appCompatImageView2, appCompatImageView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
