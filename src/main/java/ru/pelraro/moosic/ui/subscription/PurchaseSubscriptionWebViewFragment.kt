/*
 * Hosts a subscription purchase page in a WebView and connects it to the app's subscription
 * manager. After the first window-insets callback, it either opens the combo mini app or asks the
 * manager to load SKU details, and the pricing that comes back is turned into a purchase URL by
 * PurchaseWebViewUtils. The page calls back through JsBridge to start a purchase, close the
 * screen, report readiness or send stats, and purchase results go back to the page as onPaySuccess
 * or onPayCancel DOM events. The manager client is held from onCreate to onDestroy, while the two
 * signal listeners are attached only between onStart and onStop.
 */
package ru.pelraro.moosic.ui.subscription

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes

import com.uma.musicvl.R

import org.json.JSONObject

import com.vk.auth.main.SignUpData
import unnamed.App2
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.webview.DocWebViewActivity

import unnamed.AuthListener
import unnamed.AuthResult3
import unnamed.AuthManager
import unnamed.ChatSource
import unnamed.LogoutAction
import unnamed.PhoneVerifier
import unnamed.ProductPricing
import unnamed.ProductSku
import unnamed.PriorityExecutors
import unnamed.ProgressErrorView
import unnamed.PurchaseSubscriptionWebViewBinding
import unnamed.ServiceClient
import unnamed.SubscriptionPresenter
import unnamed.SuperappKit
import unnamed.VkSdk
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

/**
 * Receives both the loaded-pricing signal and the purchase-result signal from the subscription
 * manager, but only while subscribed in onStart and onStop.
 */
class PurchaseSubscriptionWebViewFragment : BaseFragment(),
    SubscriptionPresenter.OnSubscriptionsLoadedListener,
    SubscriptionPresenter.OnSubscriptionsUpdatedListener {

    companion object {
        private const val PROMO_OPERATOR = "SUBSCRIPTION_PROMO_OPERATOR"

        /**
         * The promo operator may be null; it is stored in the arguments, read back in onCreate and
         * passed to the URL builder.
         */
        fun newInstance(promoOperator: String?): PurchaseSubscriptionWebViewFragment {
            return PurchaseSubscriptionWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(PROMO_OPERATOR, promoOperator)
                }
            }
        }
    }

    private var _binding: PurchaseSubscriptionWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so updateState must not run before the view exists.
     */
    private lateinit var statefulHelpersHolder: ProgressErrorView
    private var promoOperator: String? = null
    /**
     * Pixel bottom inset, refreshed on every insets callback and baked into the purchase URL; it
     * stays 0 until the first callback arrives.
     */
    private var bottomInset = 0
    // The first insets callback starts loading the purchase content
    private var firstLayoutPending = true

    /**
     * Set by JsBridge.pay when the page buys a combo product and cleared once verification is
     * requested, so it is non-null only while a combo purchase awaits its result.
     */
    private var comboProductId: String? = null

    enum class LoadingState {
        LOADING, READY, ERROR
    }

    /**
     * Runs after a purchase update with a non-empty list. It does nothing unless a combo id is
     * pending, SuperappKit is initialized and the user is logged in to VkSdk. If the list lacks
     * the combo sku, the id stays pending for a later update.
     */
    private fun checkComboAndRunPhoneVerification(products: List<ProductSku>) {
        if (comboProductId == null || !SuperappKit.isInitialized() || !VkSdk.isLoggedIn()
        ) return

        if (products.any { it.sku == comboProductId }) {
            // This listener is one-shot. It removes itself on either logout or session update, and
            // is removed if verification does not succeed, so each verification logs at most one
            // outcome.
            val authListener = object : AuthListener {
                override fun onLogout(reason: LogoutAction) {
                    AuthManager.instance.removeCallback(this)
                    App2.getApp().analytics.logEvent2(
                        "Subscriptions.PhoneNumberValidation", 0, "",
                        "Error: $reason"
                    )
                }

                override fun onSessionUpdated(result: ChatSource) {
                    AuthManager.instance.removeCallback(this)
                    App2.getApp().analytics.logEvent2(
                        "Subscriptions.PhoneNumberValidation", 0, "",
                        "Success"
                    )
                }

                override fun onAuthenticated(authResult: AuthResult3) {}
                override fun onCancelled() {}
                override fun onComplete() {}
                override fun onDismissed() {}
                override fun onError() {}
                override fun onIdle() {}
                override fun onLoading() {}
                override fun onReset() {}
                override fun onSignIn(result: ServiceClient) {}
                override fun onSignUp(signUpCoinResult: Long, signUpData: SignUpData) {}
                override fun onToken(token: String) {}
            }
            AuthManager.instance.addCallback(authListener)
            // On success the auth dialog is shown and the listener logs the outcome; on failure
            // the listener is removed here without logging anything.
            PhoneVerifier.requestVerification { verified ->
                if (verified) {
                    openSubscriptionScreen()
                } else {
                    AuthManager.instance.removeCallback(authListener)
                }
            }
            // Cleared right after requesting verification, not inside the callback, so a second
            // update arriving before verification finishes does not start another one.
            comboProductId = null
        }
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise.
     */
    private fun openSubscriptionScreen() {
        VkSdk.showAuthDialog(requireActivity(), false, false, 7354476L)
    }

    /**
     * When searchEngine is inactive, LOADING and ERROR both show error_server_unavailable_2 and
     * ignore errorText. When it is active, LOADING shows the progress view and ERROR shows
     * errorText. For example, a main-frame load error with an active engine shows error_unknown
     * with try_again. Every retry button reloads the current WebView page.
     */
    private fun updateState(state: LoadingState, @StringRes errorText: Int = R.string.error_unknown) {
        when (state) {
            LoadingState.READY -> statefulHelpersHolder.hide()
            else -> {
                val retryListener = View.OnClickListener { binding.webView.reload() }
                if (App2.getApp().searchEngine.isActive()) {
                    if (state == LoadingState.LOADING) {
                        statefulHelpersHolder.show()
                    } else {
                        statefulHelpersHolder.showState(
                            errorText,
                            R.string.try_again,
                            View.GONE,
                            retryListener
                        )
                    }
                } else {
                    statefulHelpersHolder.showState(
                        R.string.error_server_unavailable_2,
                        R.string.try_again,
                        0,
                        retryListener
                    )
                }
            }
        }
    }

    /**
     * The cast throws if the fragment is detached or hosted by a different activity type.
     */
    val purchaseActivity: PurchaseSubscriptionActivity
        get() = activity as PurchaseSubscriptionActivity

    /**
     * The URI is logged before loading so that each navigation started from here appears in
     * analytics.
     */
    private fun loadUrl(uri: String) {
        App2.getApp().analytics.logEvent2("Subscriptions.WebView", 0, "", String.format("Loading URI: %s", uri))
        binding.webView.loadUrl(uri)
    }

    /**
     * Passes the current bottom inset and screen density so the page can size itself; a null list
     * builds the default purchase URL.
     */
    private fun loadPurchaseUrl(skuList: List<ProductPricing>?) = loadUrl(
        PurchaseWebViewUtils.buildPurchaseUrl(
            bottomInset,
            resources.displayMetrics.density,
            promoOperator,
            skuList
        )
    )

    private fun loadDefaultUrl() = loadPurchaseUrl(null)

    /**
     * Work is posted to the main handler and dropped if the fragment is no longer added by then.
     * An empty list is treated the same as null, so the default URL is loaded.
     */
    override fun onSubscriptionsLoaded(skuList: List<ProductPricing>?) {
        App2.getApp().analytics.logEvent2("Subscriptions.PurchaseFragment", 0, "", String.format("onSkuDetailsUpdate(). Args size: %s", skuList?.size ?: "null"))
        PriorityExecutors.mainHandler.post {
            if (!isAdded) return@post
            if (skuList.isNullOrEmpty()) {
                loadDefaultUrl()
            } else {
                loadPurchaseUrl(skuList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment was created without the argument.
        promoOperator = arguments?.getString(PROMO_OPERATOR)

        // Paired with releaseClient in onDestroy, so the client is held for the fragment's whole
        // lifetime, not just its view's.
        App2.getApp().dataManager.subscriptionManager.acquireClient()
    }

    /**
     * A null or empty list means no purchased sku, so the page gets onPayCancel; otherwise it gets
     * onPaySuccess and the pending combo check runs. The script is evaluated on the UI thread,
     * where the WebView must be used.
     */
    override fun onSubscriptionsUpdated(skuList: List<ProductSku>?) {
        if (!isAdded) return

        if (skuList.isNullOrEmpty()) {
            requireActivity().runOnUiThread {
                App2.getApp().analytics.logEvent2("Subscriptions.PurchaseFragment", 0, "", "Sending 'onPayCancel' to WebView")
                binding.webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('onPayCancel'));", null)
            }
        } else {
            requireActivity().runOnUiThread {
                App2.getApp().analytics.logEvent2("Subscriptions.PurchaseFragment", 0, "", "Sending 'onPaySuccess' to WebView")
                binding.webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('onPaySuccess'));", null)
                checkComboAndRunPhoneVerification(skuList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PurchaseSubscriptionWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        App2.getApp().dataManager.subscriptionManager.releaseClient()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Returns true when the back press was consumed by WebView history; false lets the caller
     * handle it. isAdded is checked first so the binding is not read after detachment.
     */
    fun handleBackPressed(): Boolean {
        if (isAdded && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    /**
     * The purchase offer is logged with a "miniapp" tag when purchases go only through the combo
     * mini app, and with null otherwise.
     */
    override fun onStart() {
        super.onStart()
        App2.getApp().dataManager.subscriptionManager.subscriptionsLoadedSignal += this
        App2.getApp().dataManager.subscriptionManager.subscriptionsUpdatedSignal += this
        App2.getApp().analytics.purchaseEvents.logPurchaseOffer(
            if (App2.getAppVersion().behaviour.purchaseWithComboMiniAppOnly) "miniapp" else null
        )
    }

    override fun onStop() {
        super.onStop()
        App2.getApp().dataManager.subscriptionManager.subscriptionsLoadedSignal -= this
        App2.getApp().dataManager.subscriptionManager.subscriptionsUpdatedSignal -= this
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback can fire repeatedly. Only the first call starts content: it opens the mini
        // app when purchases are mini-app-only or Google Play is unavailable, using a fallback URL
        // if none is configured. Otherwise it asks for SKU details, which arrive later in
        // onSubscriptionsLoaded.
        binding.container.applyWindowInsetsListener { _, insets ->
            bottomInset = insets.getBottomInset()
            if (firstLayoutPending) {
                firstLayoutPending = false
                if (App2.getAppVersion().behaviour.purchaseWithComboMiniAppOnly || !App2.getApp().dataManager.subscriptionManager.isGooglePlayAvailable()) {
                    App2.getApp().openMiniApp(
                        App2.getAppVersion().behaviour.comboMiniAppUrl
                            ?: "https://social-app.example/bundle#standalone"
                    )
                } else {
                    App2.getApp().dataManager.subscriptionManager.loadSkuDetailsWhenReady()
                }
            }
        }

        // The progress view shown below stays up until the page calls onReady or a main-frame
        // error arrives.
        statefulHelpersHolder = ProgressErrorView(binding.stateContainer.root)
        binding.webView.apply {
            // Clearing history keeps handleBackPressed from navigating to pages left over from an
            // earlier load.
            clearHistory()
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = false
            }
            webViewClient = PurchaseWebViewClient()
            // Exposes JsBridge to page scripts under the name AndroidBridge.
            addJavascriptInterface(JsBridge(), "AndroidBridge")
            setBackgroundColor(App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorBase))
        }

        statefulHelpersHolder.show()
    }

    inner class PurchaseWebViewClient : WebViewClient() {

        /**
         * A null request returns false and lets the WebView load normally. URLs starting with the
         * combo mini app URL open the mini app; "unknown" is the prefix when none is configured.
         * Any URL matching no allowed prefix opens outside the WebView, so with an empty allow
         * list every other URL leaves it. Everything else loads in place.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url ?: return false
            val uriString = url.toString()

            if (uriString.startsWith(App2.getAppVersion().behaviour.comboMiniAppUrl ?: "unknown")) {
                App2.getApp().analytics.logEvent2(
                    "Subscriptions.WebView",
                    0,
                    "",
                    String.format("Opening mini app (%s)...", uriString)
                )
                binding.webView.goBack()
                App2.getApp().openMiniApp(uriString)
                return true
            }

            val isAutoOpenUri = !App2.getAppVersion().behaviour.urlsAllowedInWebViews.any {
                uriString.startsWith(it)
            }
            if (isAutoOpenUri) {
                App2.getApp().analytics.logEvent2(
                    "Subscriptions.WebView",
                    0,
                    "",
                    String.format("Opening URL (%s) in other app...", url)
                )
                purchaseActivity.openUri(url)
                return true
            }

            return false
        }

        /**
         * Every page start switches to LOADING; onPageFinished does not change the state, so it is
         * left by onReady or an error.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            App2.getApp().analytics.logEvent2("Subscriptions.WebView", 0, "", "onPageStarted()")
            updateState(LoadingState.LOADING)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            App2.getApp().analytics.logEvent2("Subscriptions.WebView", 0, "", "onPageFinished()")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView", 0, "",
                String.format(
                    "onReceivedError(). Error code: %s. Description: %s",
                    error?.errorCode,
                    error?.description
                )
            )
            // Sub-resource failures are only logged; only a main-frame failure shows the error
            // view.
            if (request?.isForMainFrame == true) {
                updateState(LoadingState.ERROR)
            }
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the main thread, which
     * is why view work is handed to runOnUiThread.
     */
    @Suppress("unused")
    inner class JsBridge {

        @JavascriptInterface
        fun pay(jsonString: String) {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                String.format("WebView called method: pay(%s)", jsonString)
            )
            // Both productId and isCombo are required; malformed JSON or a missing key throws
            // JSONException before any purchase starts.
            val json = JSONObject(jsonString)
            val productId = json.getString("productId")
            val isComboProduct = json.getBoolean("isCombo")
            // A non-combo purchase clears any earlier pending combo id, so a later success does
            // not trigger phone verification for it.
            comboProductId = if (isComboProduct) {
                productId
            } else {
                null
            }

            if (isComboProduct) {
                PhoneVerifier.reset()
            }

            // The purchase result comes back through subscriptionsUpdatedSignal into
            // onSubscriptionsUpdated.
            App2.getApp().dataManager.subscriptionManager.purchaseSku(
                purchaseActivity,
                productId
            )
        }

        @JavascriptInterface
        fun close(jsonString: String) {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                String.format("WebView called method: close(%s)", jsonString)
            )
            // Both the lookup and the finish run on the UI thread; requireActivity throws if the
            // fragment is already detached.
            requireActivity().runOnUiThread {
                requireActivity().finish()
            }
        }

        @JavascriptInterface
        fun onReady() {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                "WebView called method: onReady()"
            )
            // Hides the progress or error view once the page reports it has rendered.
            requireActivity().runOnUiThread {
                updateState(LoadingState.READY)
            }
        }

        @JavascriptInterface
        fun showPrivacyPolicy() {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                "WebView called method: showPrivacyPolicy()"
            )
            // Opens the privacy policy in a separate document activity titled with the
            // privacy_policy string.
            DocWebViewActivity.Companion(null).start(
                requireContext(),
                getString(R.string.privacy_policy),
                "https://music-app.example/privacy/?webview=true"
            )
        }

        @JavascriptInterface
        fun showTermsOfService() {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                "WebView called method: showTermsOfService()"
            )
            // Opens the terms in the same document activity, titled with the license_agreement
            // string.
            DocWebViewActivity.Companion(null).start(
                requireContext(),
                getString(R.string.license_agreement),
                "https://music-app.example/terms/"
            )
        }

        @JavascriptInterface
        fun sendStat(jsonString: String) {
            App2.getApp().analytics.logEvent2(
                "Subscriptions.WebView",
                0,
                "",
                "WebView called method: sendStat()"
            )
            // Requires an "event" string and a "data" object; otherwise JSONException is thrown
            // and nothing is forwarded.
            val json = JSONObject(jsonString)
            val event = json.getString("event")
            val data = json.getJSONObject("data")
            App2.getApp().analytics.purchaseEvents.handlePurchaseEvent(event, data)
        }
    }

}
