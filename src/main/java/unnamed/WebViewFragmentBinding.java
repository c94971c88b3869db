/*
 * Holds typed references to the views of the fr_web_view layout. inflate and inflateAttached
 * inflate the layout and pass it to bind, which finds each required child by id. If any child is
 * missing, bind throws a NullPointerException naming that id, so a holder is only built when every
 * view is present. The root view is itself the CoordinatorLayout and is stored as both the root
 * and coordinatorLayout. The included error-state view is wrapped in its own ErrorStateBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.uma.musicvl.R;

public final class WebViewFragmentBinding {

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A nested binding over the included error-state layout, not a single view.
     */
    public final ErrorStateBinding errorState;
    public final NestedScrollView nestedScrollView;
    public final Toolbar toolbar;
    public final FrameLayout toolbarContainer;
    public final TextView toolbarTitle;
    public final WebView webView;
    /**
     * The same object as coordinatorLayout; getRoot returns it.
     */
    private final CoordinatorLayout rootLayout;

    private WebViewFragmentBinding(CoordinatorLayout rootLayout, AppBarLayout appBarLayout,
                                   CoordinatorLayout coordinatorLayout, ErrorStateBinding errorState,
                                   NestedScrollView nestedScrollView,
                                   Toolbar toolbar,
                                   FrameLayout toolbarContainer,
                                   TextView toolbarTitle,
                                   WebView webView) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.errorState = errorState;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the view is not
     * attached.
     */
    public static WebViewFragmentBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static WebViewFragmentBinding inflateAttached(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false, using parent only for layout params, then adds
        // the view by hand. When attachToRoot is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.fr_web_view, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in field order, and the first missing id stops the bind. rootView must be a
     * CoordinatorLayout, or the cast below throws ClassCastException after the app bar check
     * passes.
     */
    public static WebViewFragmentBinding bind(View rootView) {
        final View foundAppBar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (foundAppBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.appbar)));
        }
        AppBarLayout appBarLayout = (AppBarLayout) foundAppBar;

        // The root needs no lookup, since it is the view passed in.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        final View foundErrorState = ViewBindings.findChildViewById(rootView, R.id.includeErrorState);
        if (foundErrorState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.includeErrorState)));
        }
        // The included view is passed to ErrorStateBinding.bind, which looks up its own children.
        ErrorStateBinding errorState = ErrorStateBinding.bind(foundErrorState);

        final View foundNestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
        if (foundNestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.nestedScrollView)));
        }
        NestedScrollView nestedScrollView = (NestedScrollView) foundNestedScrollView;

        final View foundToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (foundToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.toolbar)));
        }
        Toolbar toolbar = (Toolbar) foundToolbar;

        final View foundToolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbarContainer);
        if (foundToolbarContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.toolbarContainer)));
        }
        FrameLayout toolbarContainer = (FrameLayout) foundToolbarContainer;

        final View foundToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
        if (foundToolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.toolbarTitle)));
        }
        TextView toolbarTitle = (TextView) foundToolbarTitle;

        final View foundWebView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (foundWebView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.webView)));
        }
        WebView webView = (WebView) foundWebView;

        // coordinatorLayout is passed twice: once as the root and once as the public field.
        return new WebViewFragmentBinding(coordinatorLayout, appBarLayout, coordinatorLayout,
                errorState, nestedScrollView, toolbar, toolbarContainer, toolbarTitle, webView);
    }

    /**
     * Returns the top-level view to hand to the fragment or host.
     */
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
