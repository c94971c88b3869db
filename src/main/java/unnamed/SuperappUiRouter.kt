/*
 * Routes superapp UI requests from a fragment-based host to Android screens, the share chooser,
 * the camera's QR scan action and URL fallbacks. Most actions first obtain the host fragment
 * through currentFragment() or runWithFragment and do nothing when none is available. Screens that
 * return results are started from that fragment with startActivityForResult, so results come back
 * to the fragment with the matching request code. Hint handles, post/story boxes, widgets and
 * analytics-style callbacks are stubbed with empty bodies or null results. Subclasses must still
 * supply handleEvent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vk.dto.common.id.UserId
import com.vk.search.restore.VkRestoreSearchActivity
import com.vk.superapp.apps.SuperappCatalogActivity
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkImagesPreviewActivity
import org.json.JSONObject

abstract class SuperappUiRouter : BaseRouter<Fragment>() {

    abstract fun handleEvent(event: BanInfo)

    override fun showAddDialog(
        context: Context,
        data: WebApiBinding,
        onAdd: (String?, Int?) -> Unit,
        onDismiss: () -> Unit
    ) {
        // no-op
    }

    override fun createPopupHandle(
        activity: Activity,
        rect: Rect,
        flag: Boolean,
        onClick: (() -> Unit)?
    ): AppNavigator.HintHandle {
        // Each call returns a new handle whose dismiss does nothing; onClick is never stored or
        // invoked, and the same holds for the three handle factories below.
        return object : AppNavigator.HintHandle {
            override fun dismiss() {}
        }
    }

    override fun createDismissHandle(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): AppNavigator.HintHandle {
        return object : AppNavigator.HintHandle {
            override fun dismiss() {}
        }
    }

    override fun createOverlayHandle(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): AppNavigator.HintHandle {
        return object : AppNavigator.HintHandle {
            override fun dismiss() {}
        }
    }

    override fun createSheetHandle(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): AppNavigator.HintHandle {
        return object : AppNavigator.HintHandle {
            override fun dismiss() {}
        }
    }

    override fun shareLink(
        app: AppInfo2,
        url: String,
        requestCode: Int,
    ) {
        currentFragment()?.let { fragment ->
            val context = fragment.context ?: return
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            val chooser = Intent.createChooser(
                intent,
                context.getString(StyleResourceIds.share_chooser_title)
            )

            // The chooser is checked with resolveActivity before starting so a missing handler
            // shows an error toast and posts ActiveState instead of throwing; on success
            // EmptyState is posted.
            if (context.packageManager.resolveActivity(chooser, 0) != null) {
                context.startActivity(chooser)
                EventBus.getInstance().post(SealedState.EmptyState())
            } else {
                showToast(context.getString(StyleResourceIds.vk_apps_error_has_occured))
                EventBus.getInstance().post(SealedState.ActiveState())
            }
        }
    }

    override fun onPostData(
        data: WebPostBoxData,
        post: String,
    ) {
        // no-op
    }

    override fun openServices(context: Context) {
        try {
            // Any exception from starting the catalog falls back to opening the services page on
            // the configured API host through linksBridge.
            SuperappCatalogActivity.start(context)
        } catch (_: Exception) {
            ServiceRegistry.linksBridge.open(
                context,
                UriFactory.parse("https://${ApiHostConfig.host}/services"),
            )
        }
    }

    override fun openGames(context: Context) {
        try {
            // Passing true opens the catalog in its games mode; on failure the fallback is the
            // games page on the same host.
            SuperappCatalogActivity.start(context, true)
        } catch (_: Exception) {
            ServiceRegistry.linksBridge.open(
                context,
                UriFactory.parse("https://${ApiHostConfig.host}/games"),
            )
        }
    }

    override fun openQrScanner(requestCode: Int) {
        currentFragment()?.let { fragment ->
            try {
                // The implicit scan action is limited to the app's own package, so only an in-app
                // handler can receive it; if none exists, the start throws and the catch shows the
                // error toast.
                val intent = Intent("com.vk.camera.SCAN_QR").apply {
                    setPackage(fragment.context?.packageName)
                }
                fragment.startActivityForResult(intent, requestCode)
            } catch (_: Exception) {
                fragment.context?.getString(StyleResourceIds.vk_apps_error_has_occured)?.let { showToast(it) }
            }
        }
    }

    override fun openReports(appId: Long) {
        currentFragment()?.let { fragment ->
            val context = fragment.context ?: return
            // For appId 42 the query ends with type=app&app_id=42, and lang comes from
            // LanguageProvider at call time, so the page follows the current language.
            val url = Uri.Builder()
                .scheme("https")
                .authority(AppConfigManager.proxyUrl)
                .appendPath("reports").withTrailingSlash()
                .appendQueryParameter("lang", LanguageProvider.getLanguage())
                .appendQueryParameter("type", "app")
                .appendQueryParameter("app_id", appId.toString())
                .build()

            VkBrowserActivity.open(context, url.toString())
        }
    }

    override fun openFriendsPicker(
        app: AppInfo2
    ) {
        // The picker needs an Activity context; when the fragment has no activity nothing is
        // started and no error is shown. Results arrive with the fixed request code 115.
        runWithFragment { fragment ->
            val context = fragment.activity
            if (context != null) {
                fragment.startActivityForResult(
                    VkFriendsPickerActivity.createAppIntent(
                        context,
                        app.appId,
                    ),
                    115,
                )
            }
        }
    }

    override fun openFriendsPickerWithFlag(
        allowOffline: Boolean,
        requestCode: Int,
    ) {
        // Same flow as openFriendsPicker, but the caller chooses the request code and the offline
        // flag is passed into the picker intent.
        runWithFragment { fragment ->
            val context = fragment.activity
            if (context != null) {
                fragment.startActivityForResult(
                    VkFriendsPickerActivity.createIntent(
                        context,
                        allowOffline,
                    ),
                    requestCode,
                )
            }
        }
    }

    override fun openRestoreSearch(
        token: String,
    ): Boolean {
        // Returns true once a fragment exists and openScreen was called, false when there is no
        // current fragment; results use request code 117.
        return currentFragment()?.let { fragment ->
            BaseActivity.launcher.openScreen(
                fragment = fragment,
                activityClass = VkRestoreSearchActivity::class.java,
                fragmentClass = FriendPickerFragment::class.java,
                arguments = FriendPickerFragment.factory.createArgs(token),
                requestCode = 117,
            )
            true
        } ?: false
    }

    override fun showImagesPreview(
        startIndex: Int,
        images: List<WebImageList?>,
    ): Boolean {
        // An empty list is rejected with false before any fragment lookup.
        if (images.isEmpty()) {
            return false
        }

        runWithFragment { fragment ->
            val context = fragment.activity
            if (context != null) {
                context.startActivity(
                    VkImagesPreviewActivity.createIntent(
                        context = context,
                        images = images,
                        startIndex = startIndex,
                    ),
                )
            }
        }

        // True is returned for any non-empty list, even when no fragment or activity was available
        // to start the preview.
        return true
    }

    override fun onDataReceived(
        data: WebPostBoxData,
    ) {
        // no-op
    }

    override fun parseBox(
        box: JSONObject,
        data: WebStoryBoxData,
    ): Disposable? {
        return null
    }

    override fun onParamsUpdated(
        appId: Long,
        flag: Boolean,
        params: String,
    ) {
        // no-op
    }

    override fun onShareRequested(
        url: String,
        title: String,
        input2: String?,
    ) {
        // no-op
    }

    override fun onLinkOpened(
        app: AppInfo2?,
        url: String,
        referer: Int,
    ) {
        // no-op
    }

    override fun onWidgetClicked(
        widget: CommunityWidget,
        referer: Int,
    ) {
        // no-op
    }

    override fun openBrowserApp(
        appId: String,
        action: String,
        params: String
    ) {
        // When the session is not logged in the call returns without opening anything or reporting
        // back.
        if (ServiceRegistry.auth.getSession().isLoggedIn()) {
            runWithFragment { fragment ->
                val url = buildVkPayParams(appId, action, params)
                // The built URL is wrapped in a bundle marked for result, and the browser screen
                // then returns its outcome with request code 104.
                val args = VkPayBrowserFragment.UrlBundleBuilder(url)
                    .setForResult()
                    .getBundle()

                BaseActivity.launcher.openScreen(
                    fragment = fragment,
                    activityClass = VkBrowserActivity::class.java,
                    fragmentClass = VkPayBrowserFragment::class.java,
                    arguments = args,
                    requestCode = 104
                )
            }
        }
    }

    private fun buildVkPayParams(
        param1: String?,
        param2: String?,
        param3: String?
    ): String {
        // The payload is built raw and encoded as a whole afterwards, so separators inside it also
        // end up percent-encoded.
        val prefix = StringBuilder()
        if (param1 != null) {
            // A null first argument omits the aid pair entirely rather than writing an empty
            // value.
            prefix.append("aid=").append(param1).append("&")
        }
        prefix.append("action=").append(param2 ?: "")
        // The third argument is appended with no separator, so it must carry its own leading
        // ampersand; a null action still yields "action=".
        prefix.append(param3 ?: "")
        val payload = prefix.toString()
        // Example: "7", "pay", "&amount=10" gives "aid=7&action=pay&amount=10", which Uri.encode
        // turns into "aid%3D7%26action%3Dpay%26amount%3D10", returned as
        // "vkpay&hash=aid%3D7%26action%3Dpay%26amount%3D10".
        val encoded = Uri.encode(payload)
        return "vkpay&hash=$encoded"
    }

    override fun checkContext(context: Context) {
        // no-op
    }

    override fun pickCommunities(
        groups: List<Container?>,
        requestCode: Int,
    ) {
        currentFragment()?.let { fragment ->
            try {
                // requireContext throws when the fragment is detached; the catch then finds a null
                // context, so no toast is shown either.
                val context = fragment.requireContext()
                val intent = VkCommunityPickerActivity.createIntent(
                    context = context,
                    communities = groups,
                )
                fragment.startActivityForResult(intent, requestCode)
            } catch (_: Exception) {
                fragment.context?.getString(StyleResourceIds.vk_apps_error_has_occured)?.let { showToast(it) }
            }
        }
    }

    override fun openProfile(
        context: Context,
        userId: UserId,
    ) {
        // Profiles open as a web link on the API host, for example a user id value of 5 gives the
        // path "/id5".
        ServiceRegistry.linksBridge.open(
            context,
            UriFactory.parse("https://${ApiHostConfig.host}/id${userId.value}"),
        )
    }

    override fun createWidgetView(
        widgetId: Long,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        onClose: () -> Unit,
    ): ViewGroup? {
        return null
    }

    override fun createBridge(
        fragment: Fragment
    ): FragmentBridge {
        // A new bridge wraps the given fragment on each call; nothing is cached by the router.
        return FragmentBridgeImpl(fragment)
    }

    override fun createBox(
        box: WebStoryBox,
        index: Long?,
        param2: String?,
    ): Disposable? {
        return null
    }

    companion object
}
