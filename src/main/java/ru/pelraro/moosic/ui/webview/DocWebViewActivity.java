/*
 * Shows one web page in a full-screen WebView with a back toolbar and a progress/error overlay.
 * onCreate reads the title and URL from the extras that Companion.start puts in, appends a theme
 * query parameter and loads the page. StateWebViewClient turns page callbacks into LoadState
 * values, which reach updateState after a short delay and drive the overlay. Links tapped inside
 * the page are not followed in place but handed to another app through a VIEW intent, and the back
 * key steps through the WebView history before closing.
 */
package ru.pelraro.moosic.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;

import unnamed.App2;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProgressErrorView;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import unnamed.ViewLayoutKt;
import unnamed.WebViewFragmentBinding;
import unnamed.WindowInsetsExtensions;
import unnamed.InsetsUtils;

public final class DocWebViewActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onCreate before any page loads; every read goes through a null check that throws,
     * since the field is unset before onCreate.
     */
    private ProgressErrorView statefulHelpers;
    public WebViewFragmentBinding binding;

    /**
     * READY hides the overlay. Other states depend on App2.getSearchEngine().isActive(). When it
     * is true, ERROR shows errorStringId with a retry button and LOADING shows progress. When it
     * is false, LOADING and ERROR alike show the server-unavailable message with retry. Retry
     * reloads the current page.
     */
    private void updateState(LoadState state, int errorStringId) {
        ProgressErrorView statefulHelpers;
        if (state != LoadState.READY) {
            DocWebViewActivity activity = this;
            View.OnClickListener onTryAgain = (view) -> reloadWebView(activity, view);

            if (App2.getSearchEngine().isActive()) {
                if (state == LoadState.ERROR) {
                    statefulHelpers = this.statefulHelpers;
                    if (statefulHelpers == null) {
                        // This call throws, so the null assignment below it never runs; the same
                        // pattern repeats at each read of this field.
                        Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
                        statefulHelpers = null;
                    }
                    statefulHelpers.showState(errorStringId, R.string.try_again, 8, onTryAgain);
                } else {
                    statefulHelpers = this.statefulHelpers;
                    if (statefulHelpers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
                        statefulHelpers = null;
                    }
                    statefulHelpers.show();
                }
            } else {
                statefulHelpers = this.statefulHelpers;
                if (statefulHelpers == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
                    statefulHelpers = null;
                }
                statefulHelpers.showState(R.string.error_server_unavailable_2, R.string.try_again, 0, onTryAgain);
            }
        } else {
            statefulHelpers = this.statefulHelpers;
            if (statefulHelpers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
                statefulHelpers = null;
            }
            statefulHelpers.hide();
        }
    }

    private static final void reloadWebView(DocWebViewActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().webView.reload();
    }

    private static final void navigateBack(DocWebViewActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    public final void setBinding(WebViewFragmentBinding p) {
        Intrinsics.checkNotNullParameter(p, "<set-?>");
        this.binding = p;
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited inside the WebView first; only with no history left
        // does the activity close.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding must be set before setContentView and every later getBinding call, which
        // throws while it is unset.
        WebViewFragmentBinding binding = WebViewFragmentBinding.inflate(getLayoutInflater());

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);

        setContentView(getBinding().getRoot());

        // toolbar
        setSupportActionBar(getBinding().toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        // The action bar title is cleared so only the separate toolbarTitle view, filled from the
        // key_title extra below, shows a title.
        supportActionBar.setTitle(null);

        getBinding().toolbar.setNavigationIcon(R.drawable.ic_back);
        getBinding().toolbar.setNavigationOnClickListener((view) -> navigateBack(this, view));

        getBinding().toolbar.setTitle(null);

        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        WindowInsetsExtensions.applyWindowInsetsListener(toolbar, new Function2() {
            @Override
            public Object invoke(Object o, Object o2) {
                applyInsets((View) o, (WindowInsets) o2);
                return Unit.INSTANCE;
            }

            public final void applyInsets(View noName_0, WindowInsets windowInsets) {
                Intrinsics.checkNotNullParameter(noName_0, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
                Toolbar receiver = getBinding().toolbar;
                Intrinsics.checkNotNullExpressionValue(receiver, "binding.toolbar");
                // Pushes the toolbar down by the system window top inset each time insets are
                // dispatched, so it does not sit under the status bar.
                ViewLayoutKt.setTopMargin(receiver, windowInsets.getSystemWindowInsetTop());
            }
        });

        // Must exist before loadUrl, since the client's callbacks and the final show() below read
        // it.
        statefulHelpers = new ProgressErrorView(getBinding().errorState.stateLayout);

        Function1<LoadState, Unit> onStateChanged = new Function1() {
            @Override
            public Object invoke(Object p1) {
                onStateChanged((LoadState) p1);
                return Unit.INSTANCE;
            }

            private static final void updateStateIfAlive(DocWebViewActivity this$0, LoadState it) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                if (this$0.isStarted()) {
                    this$0.updateState(it, R.string.error_feed_empty);
                }
            }

            // Skips updates once the activity is finishing and delays the rest by 200 ms. At
            // delivery the state is applied only if the activity is still started, so callbacks
            // arriving after it stops leave the overlay alone. The error text passed for ERROR is
            // always error_feed_empty.
            public final void onStateChanged(LoadState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (!DocWebViewActivity.this.isFinishing()) {
                    DocWebViewActivity.this.getBinding().webView.postDelayed(() -> updateStateIfAlive(DocWebViewActivity.this, it), 200L);
                }
            }
        };

        StateWebViewClient webViewClient = new StateWebViewClient(onStateChanged);
        WebView webView = getBinding().webView;
        webView.clearHistory();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase));

        getBinding().toolbarTitle.setText(getIntent().getStringExtra("key_title"));

        // Both extras come from Companion.start; a missing URL fails here with a
        // NullPointerException.
        String externalUrl = getIntent().getStringExtra("key_url");
        Intrinsics.checkNotNull(externalUrl);

        String theme = App2.getApp().getThemeWrapper().getCurrentTheme().isDarkMode() ? "dark" : "light";
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, and
        // the check below then throws. For a URL already carrying ?a=1, the builder yields
        // ?a=1&theme=dark in dark mode, so the page can match the app theme.
        HttpUrl requestBuilder = HttpUrl.parse(externalUrl);
        Intrinsics.checkNotNull(requestBuilder);
        HttpUrl.Builder builder = requestBuilder.newBuilder().addQueryParameter("theme", theme);

        getBinding().webView.loadUrl(builder.toString());

        ProgressErrorView statefulHelpers = this.statefulHelpers;
        if (statefulHelpers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
            statefulHelpers = null;
        }
        // Shows the progress state straight away, before the client reports LOADING.
        statefulHelpers.show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Forwards the lifecycle so the page's pausable processing stops while the activity is
        // paused and resumes with it.
        getBinding().webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getBinding().webView.onResume();
    }

    /**
     * Throws while binding is unset, that is, before onCreate assigns it.
     */
    public final WebViewFragmentBinding getBinding() {
        WebViewFragmentBinding webViewFragmentBinding = this.binding;
        if (webViewFragmentBinding != null) {
            return webViewFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Maps WebViewClient callbacks to LoadState values for the listener passed in by onCreate, and
     * sends in-page link clicks to other apps.
     */
    public final class StateWebViewClient extends WebViewClient {
        private final Function1<LoadState, Unit> listener;

        public StateWebViewClient(Function1<? super LoadState, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = (Function1) listener;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            listener.invoke(LoadState.READY);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            listener.invoke(LoadState.LOADING);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // This fires for any failed resource of the page; only the main document's failure is
            // an error state.
            if (request != null && request.isForMainFrame()) {
                listener.invoke(LoadState.ERROR);
            }
        }

        public final void openExternal(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");

            Uri uri = Uri.parse(url);

            if (uri.getScheme() == null) {
                uri = Uri.parse("http://" + url);
            }

            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Passes this app's package name as the browser application id extra, which a browser
            // can use to reuse one window for links from this app.
            intent.putExtra("com.android.browser.application_id", context.getPackageName());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CrashReporter.INSTANCE.recordCrash(e);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");

            String uri = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "request.url.toString()");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            openExternal(context, uri);

            // Returning true stops the WebView from loading the URL itself, so every link-driven
            // navigation leaves the app; the initial loadUrl does not pass through here.
            return true;
        }
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker i) {
            this();
        }

        /**
         * Puts in the key_title and key_url extras that onCreate reads; url must be an http or
         * https URL for the HttpUrl parse there to succeed.
         */
        public final void start(Context context, String title, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");

            Intent intent = new Intent(context, DocWebViewActivity.class);
            intent.putExtra("key_title", title);
            intent.putExtra("key_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Page phases reported by StateWebViewClient: LOADING on page start, READY on page finish, and
     * ERROR only for main-frame failures.
     */
    public enum LoadState {
        LOADING,
        READY,
        ERROR,
    }
}
