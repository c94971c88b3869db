/*
 * Wraps the views of the login screen layout so callers reach each widget through a typed field
 * instead of looking it up by id. Both inflate overloads create the layout and hand the root to
 * bind. bind checks that every required child exists and builds the instance only if they all do.
 * If any child is missing, bind throws at once and names the resource id it failed on. The root
 * view is kept twice: in the public coordinatorLayout field and in the private rootView field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.uma.musicvl.R;

import ru.pelraro.toolkit.view.VectorAnimatedImageView;

/**
 * The constructor is private, so instances come only from bind. bind calls it only after every
 * child lookup has returned non-null, so each child-view field is set once bind returns.
 */
public final class ActivityLoginBinding {
    public final AppCompatSpinner apiSet;

    public final AppCompatImageView appLogo;

    public final ImageView appLogoDynamic;

    public final ImageView iconBack;

    public final VectorAnimatedImageView iconMusic;

    public final TextView loginButton;

    public final LinearLayout loginMain;

    public final TextView loginText;
    /**
     * Holds the same object as coordinatorLayout, because bind passes the root view for both
     * constructor parameters.
     */
    private final CoordinatorLayout rootView;

    public final FrameLayout stateEmbeddedLoginViewContainer;

    public final LinearLayout stateErrorWidgets;

    public final LinearLayout stateLoadingWidgets;

    public final LinearLayout stateMainWidgets;

    public final FrameLayout stateWidgetsContainer;

    /**
     * Stores each argument in its matching field. The first and tenth parameters receive the same
     * root view from bind.
     */
    private ActivityLoginBinding(
        CoordinatorLayout coordinatorLayout,
        AppCompatSpinner appCompatSpinner,
        AppCompatImageView appCompatImageView,
        ImageView imageView,
        ImageView imageView2,
        VectorAnimatedImageView vectorAnimatedImageView,
        TextView textView,
        LinearLayout linearLayout,
        TextView textView2,
        CoordinatorLayout coordinatorLayout2,
        FrameLayout frameLayout,
        LinearLayout linearLayout2,
        LinearLayout linearLayout3,
        LinearLayout linearLayout4,
        FrameLayout frameLayout2
    ) {
        this.rootView = coordinatorLayout;
        this.apiSet = appCompatSpinner;
        this.appLogo = appCompatImageView;
        this.appLogoDynamic = imageView;
        this.iconBack = imageView2;
        this.iconMusic = vectorAnimatedImageView;
        this.loginButton = textView;
        this.loginMain = linearLayout;
        this.loginText = textView2;
        this.coordinatorLayout = coordinatorLayout2;
        this.stateEmbeddedLoginViewContainer = frameLayout;
        this.stateErrorWidgets = linearLayout2;
        this.stateLoadingWidgets = linearLayout3;
        this.stateMainWidgets = linearLayout4;
        this.stateWidgetsContainer = frameLayout2;
    }

    /**
     * Looks up the children one at a time in a fixed order inside nested null checks. The first
     * lookup that returns null stops the search and falls through to the single throw at the end.
     * The order of the checks decides which id is reported when several children are missing.
     */
    public static ActivityLoginBinding bind(View view) {
        // i always holds the id being looked up at the moment. For example, if apiSet and appLogo
        // are found but appLogoDynamic is not, i is R.id.appLogoDynamic when control reaches the
        // throw.
        int i = R.id.apiSet;
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, R.id.apiSet);
        if (appCompatSpinner != null) {
            i = R.id.appLogo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appLogo);
            if (appCompatImageView != null) {
                i = R.id.appLogoDynamic;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.appLogoDynamic);
                if (imageView != null) {
                    i = R.id.iconBack;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iconBack);
                    if (imageView2 != null) {
                        i = R.id.iconMusic;
                        VectorAnimatedImageView vectorAnimatedImageView = (VectorAnimatedImageView) ViewBindings.findChildViewById(view, R.id.iconMusic);
                        if (vectorAnimatedImageView != null) {
                            i = R.id.loginButton;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.loginButton);
                            if (textView != null) {
                                i = R.id.loginMain;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loginMain);
                                if (linearLayout != null) {
                                    i = R.id.loginText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.loginText);
                                    if (textView2 != null) {
                                        // The view passed in must itself be a CoordinatorLayout.
                                        // Any other type fails this cast with a ClassCastException
                                        // rather than the missing-view exception below.
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                        i = R.id.stateEmbeddedLoginViewContainer;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stateEmbeddedLoginViewContainer);
                                        if (frameLayout != null) {
                                            i = R.id.stateErrorWidgets;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stateErrorWidgets);
                                            if (linearLayout2 != null) {
                                                i = R.id.stateLoadingWidgets;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stateLoadingWidgets);
                                                if (linearLayout3 != null) {
                                                    i = R.id.stateMainWidgets;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stateMainWidgets);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.stateWidgetsContainer;
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stateWidgetsContainer);
                                                        if (frameLayout2 != null) {
                                                            // The root is passed twice, once for rootView and
                                                            // once for coordinatorLayout.
                                                            return new ActivityLoginBinding(
                                                                coordinatorLayout,
                                                                appCompatSpinner,
                                                                appCompatImageView,
                                                                imageView,
                                                                imageView2,
                                                                vectorAnimatedImageView,
                                                                textView,
                                                                linearLayout,
                                                                textView2,
                                                                coordinatorLayout,
                                                                frameLayout,
                                                                linearLayout2,
                                                                linearLayout3,
                                                                linearLayout4,
                                                                frameLayout2
                                                        );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message is built from the resource name of the last id recorded in i, so it names
        // the first required child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent view.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A final field may be declared anywhere in the class body. It is still assigned exactly once,
     * in the constructor above.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * z tells whether to add the inflated root to viewGroup.
     */
    public static ActivityLoginBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // attachToRoot is always false here. The parent is used only to build layout params for
        // the root, and adding the root to the parent is done by hand below, so bind always gets
        // the layout root and never the parent.
        View viewInflate = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must not be null, because addView is called on it
            // directly.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
