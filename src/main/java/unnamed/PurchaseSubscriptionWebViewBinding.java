/*
 * Holds the web view and the error-state include of fr_purchase_subscription_web_view. bind finds
 * the web view, then the state container, and wraps the latter in ErrorStateBinding. If either is
 * missing, it throws a NullPointerException naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.uma.musicvl.R;

/**
 * View binding for fr_purchase_subscription_web_view: the purchase page's web view over the
 * loading and error state. The root FrameLayout is also the insets container.
 */
public final class PurchaseSubscriptionWebViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same object as rootView, exposed publicly under this name; the constructor sets both from
     * one argument.
     */
    public final FrameLayout container;
    public final WebView webView;
    public final ErrorStateBinding stateContainer;

    private PurchaseSubscriptionWebViewBinding(FrameLayout rootView, WebView webView, ErrorStateBinding stateContainer) {
        this.rootView = rootView;
        this.container = rootView;
        this.webView = webView;
        this.stateContainer = stateContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PurchaseSubscriptionWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_purchase_subscription_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseSubscriptionWebViewBinding bind(View rootView) {
        // id is reassigned before the second lookup, so the throw below names webView when the
        // first lookup fails and stateContainer when the second does.
        int id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            id = R.id.stateContainer;
            View state = ViewBindings.findChildViewById(rootView, id);
            if (state != null) {
                // Views missing inside the included error layout are reported by
                // ErrorStateBinding.bind, not by the throw below.
                return new PurchaseSubscriptionWebViewBinding((FrameLayout) rootView, webView, ErrorStateBinding.bind(state));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
