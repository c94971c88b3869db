/*
 * Shows one web page inside a fragment whose title, URL and cache switch come from the arguments
 * bundle built by newInstance. onViewCreated sets up the toolbar and a scroll listener that fades
 * in the toolbar background and elevation. It also installs a PageWebClient whose state callbacks
 * are delayed 200 ms and passed to showState, which drives the ProgressErrorView. Links clicked
 * inside the page go out through an ACTION_VIEW intent instead of loading in place. The binding
 * exists only between onCreateView and onDestroyView, so getBinding may only be read in that
 * window.
 */
package ru.pelraro.moosic.ui.settings

import unnamed.DimenUtils
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.main.MainActivity
import unnamed.App2
import unnamed.CrashReporter
import androidx.core.content.res.ResourcesCompat
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.ProgressErrorView
import unnamed.WebViewFragmentBinding

class WebViewFragment : BaseFragment() {
    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"
        private const val KEY_CACHE_ENABLED = "key_cache_enabled"

        /**
         * When cacheEnabled is false, onViewCreated turns caching off. The url must be an absolute
         * http or https URL, because onViewCreated parses it with toHttpUrl, which throws
         * otherwise.
         */
        fun newInstance(title: String, url: String, cacheEnabled: Boolean = true): WebViewFragment {
            return WebViewFragment().apply {
                arguments = (Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_TITLE, title)
                    putBoolean(KEY_CACHE_ENABLED, cacheEnabled)
                })
            }
        }
    }
    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to fully opaque and
     * elevated. It is read from the app resources, so it needs no fragment context.
     */
    private val elevationDistance = DimenUtils.dpToPx(App2.getApp().resources, 80f)

    private var binding: WebViewFragmentBinding? = null
    /**
     * Throws NullPointerException whenever binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * Assigned in onViewCreated; showState and the end of onViewCreated both rely on it being set.
     */
    private lateinit var statefulHelpersHolder: ProgressErrorView

    enum class PageState {
        LOADING, READY, ERROR
    }

    /**
     * The listener gets LOADING when a page starts, READY when it finishes, and ERROR only when
     * the main frame fails to load.
     */
    inner class PageWebClient(private val listener: (PageState) -> Unit) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            listener(PageState.LOADING)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            listener(PageState.READY)
        }

        /**
         * Returning true stops the WebView from navigating to the link itself, so clicked links go
         * to openExternal. The first page is loaded with loadUrl and does not pass through here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()

            openExternal(view.context, url)

            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored, so one broken asset
            // does not replace a page that loaded.
            if (request?.isForMainFrame == true) {
                listener(PageState.ERROR)
            }
        }

        fun openExternal(context: Context, url: String) {
            var uri = Uri.parse(url)
            if (uri.scheme == null) {
                uri = Uri.parse("http://$url")
            }

            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // If no app can handle the URL, the click does nothing visible and the exception
                // is only recorded.
                CrashReporter.INSTANCE.recordCrash(ex)
            }
        }
    }

    /**
     * Throws ClassCastException if the host is not a MainActivity, which is why the navigation
     * listener checks the type first.
     */
    val hostActivity: MainActivity
        get() = activity as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebViewFragmentBinding.inflateAttached(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        getBinding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()

        getBinding.webView.onPause()
    }

    /**
     * True means the back press was used to step back in WebView history. False tells the caller
     * to handle back itself.
     */
    fun onBackPressed(): Boolean {
        return if (getBinding.webView.canGoBack()) {
            getBinding.webView.goBack()
            true
        } else {
            false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity)
            .setSupportActionBar(getBinding.toolbar)

        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            setCustomView(null)
        }

        getBinding.toolbar.apply {
            navigationIcon = ResourcesCompat.getDrawable(
                this@WebViewFragment.resources,
                R.drawable.ic_back,
                this@WebViewFragment.context?.theme
            )
        }

        getBinding.toolbar.setNavigationOnClickListener {
            if (requireActivity() is MainActivity) {
                hostActivity.onBackPressed()
            } else {
                requireActivity().onBackPressed()
            }
        }
        (requireActivity() as AppCompatActivity).supportActionBar!!.title = null // through the bar, which then keeps out the activity's own title too

        statefulHelpersHolder = ProgressErrorView(getBinding.errorState.stateLayout)

        // toolbar background
        getBinding.toolbarContainer.background.mutate()
        // The background was mutated just above, so changing its alpha does not affect other views
        // sharing that drawable. Starting at 0 keeps the toolbar transparent until the user
        // scrolls.
        getBinding.toolbarContainer.background.alpha = 0
        getBinding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val ratio = if (scrollY < elevationDistance) {
                // Example: with elevationDistance 240 px and scrollY 60, ratio is 0.25, giving a
                // quarter of the full elevation and alpha 63. At 240 px or more, ratio is 1,
                // giving alpha 255.
                scrollY / (elevationDistance)
            } else 1.0f
            getBinding.appBarLayout.elevation = App2.getLayoutDimensions().elevation * ratio

            getBinding.toolbarContainer.background.alpha = (ratio * 255).toInt()
        }

        val pageClient = PageWebClient { state ->
            if (!isAdded) {
                return@PageWebClient
            }
            // isAdded is checked both before posting and when the post runs, because the fragment
            // can be detached during the 200 ms wait.
            getBinding.webView.postDelayed({
                if (isAdded) {
                    showState(state)
                }
            }, 200)
        }

        getBinding.webView.apply {
            clearHistory()
            with(settings) {
                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = false
                // Caching is changed only when the argument is false; the default of true leaves
                // the WebView's own cache settings in place.
                if (!requireArguments().getBoolean(KEY_CACHE_ENABLED)) {
                    setAppCacheEnabled(false)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
            }
            webViewClient = pageClient
            setBackgroundColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorBase))
        }

        getBinding.toolbarTitle.text = requireArguments().getString(KEY_TITLE)

        val url = requireArguments().getString(KEY_URL)!!
        val appTheme = if (App2.getApp().themeWrapper.currentTheme.isDarkMode) "dark" else "light"
        val uri = url.toHttpUrl().newBuilder()
            .addQueryParameter("theme", appTheme)
            .build()
        getBinding.webView.loadUrl(uri.toString())
        // Shows the progress state at once, because the client's first LOADING only arrives after
        // the 200 ms delay.
        statefulHelpersHolder.show()
    }

    /**
     * Callers in this class pass only the state, so the default message is used. READY hides the
     * helper view; every other state shows either progress or an error with a retry that reloads
     * the WebView.
     */
    private fun showState(state: PageState, errorMessageResId: Int = R.string.error_feed_empty) {
        if (state != PageState.READY) {
            val refreshClickListener = View.OnClickListener {
                getBinding.webView.reload()
            }
            // When this check is false, both LOADING and ERROR show the server-unavailable message
            // instead of progress.
            if (App2.getSearchEngine().isActive()) {
                if (state == PageState.ERROR) {
                    statefulHelpersHolder.showState(
                        errorMessageResId,
                        R.string.try_again,
                        View.GONE,
                        refreshClickListener
                    )
                } else {
                    statefulHelpersHolder.show()
                }
            } else {
                statefulHelpersHolder.showState(
                    R.string.error_server_unavailable_2,
                    R.string.try_again,
                    View.VISIBLE,
                    refreshClickListener
                )
            }
        } else {
            statefulHelpersHolder.hide()
        }
    }
}
