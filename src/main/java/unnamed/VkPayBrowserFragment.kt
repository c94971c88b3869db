/*
 * Hosts the payment web page in the app browser. Loading stays on the payment host and its
 * subdomains, and every other URL goes to ExternalLinkOpener. The lazy presenter wraps the current
 * VkPayPresenter in an AndroidBridgeProvider, which exposes a JS bridge named AndroidBridge. A
 * contact-picker delegate answers the page's picker requests, and picked contacts go through a
 * contacts-permission request. UrlBundleBuilder prepares the arguments: URL, application id and an
 * optional for_result flag. onAttach reads that flag, and closeScreen uses it to choose between
 * finishing the activity and going back. finishWithResult sets the activity result first and then
 * closes on the main thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle

import org.json.JSONObject

open class VkPayBrowserFragment : AppBrowserFragment(), ResultView {
    /**
     * Created on first use and then reused, so browserWebClient returns the same client every
     * time.
     */
    private val webClient by lazy { VkPayUrlClient(this) }
    /**
     * Handed to the base class through bridgeProvider. The cast needs the current presenter to be
     * a VkPayPresenter, which is the type createPresenter produces.
     */
    private val presenter by createLazy { createAndroidBridge(currentPresenter() as VkPayPresenter) }
    private val jsBridge by lazy { ContactPickerDelegate(ContactPickerCallback(this)) }
    /**
     * True only when the for_result argument was set. onAttach sets it and closeScreen reads it.
     */
    private var forResult = false

    protected open class VkPayUrlClient(fragment: VkPayBrowserFragment) : AppBrowserFragment.WebClient(fragment) {

        /**
         * Payment-host URLs return false. Any other URL is passed to ExternalLinkOpener and true
         * is returned to mark it as handled.
         */
        override fun overrideUrlLoading(url: String): Boolean {
            val validUrl = isVkPayHost(Uri.parse(url).host)
            if (validUrl) return false
            ExternalLinkOpener.openLink(fragment.requireContext(), ServiceLocator.linksBridge, url)
            return true
        }

        /**
         * Matches the host exactly or as a subdomain, ignoring case. With base pay.example.com,
         * m.pay.example.com passes, but xpay.example.com fails because the leading dot is
         * required. A null or empty host on either side is rejected.
         */
        private fun isVkPayHost(host: String?): Boolean {
            if (host.isNullOrEmpty()) return false
            val baseHost = Uri.parse(ServiceLocator.auth.urls().vkPayUrl()).host
            if (baseHost.isNullOrEmpty()) return false
            return host.equals(baseHost, ignoreCase = true) ||
                host.endsWith(".$baseHost", ignoreCase = true)
        }
    }

    /**
     * Open, so a subclass can supply a different bridge provider for the lazy presenter.
     */
    protected open fun createAndroidBridge(presenter: VkPayPresenter): ItemObserver = AndroidBridgeProvider(presenter)

    /**
     * Results that onActivityResult gets for request code 21 are passed back to this same
     * delegate.
     */
    override fun openPicker() {
        jsBridge.startPicker(this)
    }

    protected override fun bridgeProvider(): ItemObserver {
        return presenter
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected open fun lockPortrait() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun S5(savedInstanceState: Bundle?) {
        super.S5(savedInstanceState)
        // Runs after the base setup so that the portrait lock applies to the already prepared
        // screen.
        lockPortrait()
    }

    protected override fun createPresenter(dataProvider: BrowserDataProvider): VkPayPresenter {
        return VkPayPresenter(this, dataProvider)
    }

    protected override fun browserWebClient(): VkPayUrlClient {
        return webClient
    }

    class AndroidBridgeProvider(private val presenter: VkPayPresenter) : ItemObserver {
        override fun get(): NamedJsBridge {
            return NamedJsBridge("AndroidBridge", VkPayJsBridge(presenter))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments Bundle or a missing key gives false, so closeScreen then behaves as
        // a back press.
        forResult = arguments?.getBoolean("for_result", false) ?: false
    }

    override fun n6() {
        super.n6()
        // Tell the page to refresh its info
        if (isBrowserReady()) {
            // Skipped until the browser is ready, so a call made earlier sends nothing to the
            // page.
            browserView().eventSender().send(AppMessage.UPDATE_INFO, JSONObject())
        }
    }

    open fun closeScreen() {
        // A for_result screen finishes its activity so that the result set before it reaches the
        // caller. Otherwise closing behaves as a back press.
        if (forResult) {
            activity?.finish()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun finishWithResult(i: Int, intent: Intent?) {
        // A null intent sets only the result code; otherwise the intent is set as the result data.
        if (intent == null) {
            setActivityResult(i)
        } else {
            setActivityResult(i, intent)
        }
        // Closing is posted to the main thread, so this method can be called from any thread. The
        // result is always set before the close is posted.
        MainThreadRunner2.runOnMainThread {
            closeScreen()
        }
    }

    fun setActivityResult(i: Int) {
        activity?.setResult(i)
    }

    fun setActivityResult(i: Int, data: Intent) {
        activity?.setResult(i, data)
    }

    override fun showError(token: String) {

    }

    /**
     * Passes action to the contacts-permission request together with the two rationale resource
     * ids. The trailing empty lambda is the second callback and does nothing.
     */
    override fun requestAction(action: () -> Unit) {
        PermissionUtils.requestPermissionsWithRationaleId(
            activity,
            PermissionUtils.contactsPermissions,
            StyleResourceIds.permissionRationale,
            StyleResourceIds.permissionSettingsRationale,
            action,
            {}
        )
    }

    /**
     * Builds the fragment arguments from a URL. init fills in the URL and app id, setForResult can
     * add the flag, and bundle and build both use the same args Bundle.
     */
    class UrlBundleBuilder(url: String?) {
        private val args = Bundle()

        private fun resolveUrl(url: String?): String {
            val baseVkPayUrl = ServiceLocator.auth.urls().vkPayUrl()
            return when {
                url.isNullOrEmpty() -> {
                    baseVkPayUrl // Case with empty url
                }
                url.startsWith("vkpay") -> {
                    val originalUri = Uri.parse(url.replaceFirst("vkpay", baseVkPayUrl))
                    originalUri
                        .buildUpon()
                        .toString()
                }
                else -> url // Case with regular url
            }
        }

        /**
         * args is declared above this block, so it is already initialized here. An app id of zero
         * falls back to the default app id.
         */
        init {
            val appId = AppId.APP_ID_VK_PAY.id
            args.run {
                putString(KEY_URL, resolveUrl(url))
                putLong(
                    KEY_APPLICATION_ID,
                    if (appId != 0L) appId else AppId.defaultAppId().id
                )
            }
        }

        /**
         * Uses the same key that onAttach reads, and returns this so calls can be chained.
         */
        fun setForResult(): UrlBundleBuilder {
            args.run {
                putBoolean("for_result", true)
            }
            return this
        }

        val bundle: Bundle
            get() = args

        /**
         * Each call creates a new fragment that is given this builder's args Bundle.
         */
        fun build() = VkPayBrowserFragment().also { it.arguments = args }
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_APPLICATION_ID = "key_application_id"
    }

    /**
     * Request code 21 is the contact pick. On success with data, contacts permission is requested
     * before the picked URI goes to the delegate. Any other outcome for 21, including a cancel or
     * missing data, reports Cancelled. Other request codes are handled only by super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 21 && resultCode == Activity.RESULT_OK && data != null -> {
                PermissionUtils.requestPermissionsWithRationaleId(
                    activity,
                    PermissionUtils.contactsPermissions,
                    StyleResourceIds.permissionRationale,
                    StyleResourceIds.permissionSettingsRationale,
                    {
                        jsBridge.onPicked(requireActivity(), data.data!!)
                    }
                )
            }
            requestCode == 21 -> jsBridge.onError("Cancelled")
        }
    }
}
