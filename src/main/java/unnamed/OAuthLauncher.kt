/*
 * Routes OAuth sign-in requests to the right launch path. Sources listed in handleByService are
 * left to the caller; other sources start oauthActivityClass with packed arguments and a goal of
 * AUTH or ACTIVATION. External, ESIA and OK logins first fetch a URI, a signature or an app key
 * through an Rx Single wrapped by ProgressExt.progressDefault, then start the provider's auth
 * screen on success. On error they show a toast, log the exception and call onCancel, which is
 * also attached through doOnDispose on the source Single. Several paths cast the Context to
 * Activity, so callers must pass an Activity there.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.uma.musicvl.R
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.auth.oauth.esia.VkEsiaUriHelper
import com.vk.auth.oauth.vk.VkExternalOauthManager
import com.vk.oauth.mail.VkMailOAuthHelper
import com.vk.oauth.ok.VkOkAuthActivity
import com.vk.silentauth.SilentAuthInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.pelraro.auth.sdk.MailRuAuthSdk

/**
 * Centralizes launching of different OAuth sources.
 */
class OAuthLauncher(
    context: Context,
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    // sources that are not launched here and are left to the caller
    private val handleByService: Collection<AuthSource>,
) {

    init {
        context.applicationContext
    }

    /**
     * Launches auth for the service unless it is in `handleByService`.
     *
     * @return true if the auth activity was started, false if the service is in `handleByService` and is left to the caller.
     */
    fun tryLaunchWithBundle(service: AuthSource, context: Context, bundle: Bundle?): Boolean =
        launchIfNotHandled(service, context, null, bundle)

    /**
     * Returns false without starting anything when the source is in handleByService; otherwise it
     * starts the auth activity with goal AUTH and returns true. Both tryLaunchWithBundle and
     * tryHandleSilentAuth go through here, so the exclusion list applies to both.
     */
    private fun launchIfNotHandled(service: AuthSource, context: Context, silentAuthInfo: SilentAuthInfo?, data: Bundle?): Boolean {
        if (service in handleByService) {
            return false
        }

        launchAuthActivity(service, context, silentAuthInfo, data, OAuthGoal.AUTH)
        return true
    }

    private fun launchAuthActivity(
        service: AuthSource,
        context: Context,
        silentAuthInfo: SilentAuthInfo?,
        data: Bundle?,
        goal: OAuthGoal
    ) {
        // FLAG_ACTIVITY_NEW_TASK allows startActivity to be called from a non-Activity context,
        // such as an application context.
        val intent = DefaultAuthActivity.putArgs(
            Intent(context, oauthActivityClass),
            AuthActivityArgs(service, silentAuthInfo, data, goal)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    fun tryHandleSilentAuth(context: Context, silentAuthInfo: SilentAuthInfo): Boolean {
        // Returns false when fromItem maps the silent auth info to no source; otherwise the same
        // handleByService check applies.
        val service = AuthSource.Companion().fromItem(silentAuthInfo) ?: return false
        return launchIfNotHandled(service, context, silentAuthInfo, null)
    }

    fun authenticateFromBundle(context: Activity, bundle: Bundle?, onCancel: () -> Unit): Disposable {
        // Each requireNotNull throws IllegalArgumentException, one when the bundle is null and the
        // other when it holds no NavKey under "vk_start_arg".
        val key = requireNotNull(requireNotNull(bundle).getParcelable<NavKey>("vk_start_arg"))
            .let { returnObj ->

                val timeout = AuthConfig.getOpenAuthTimeout()
                // The same random nonce goes into the auth URI and into startAuth for this one
                // request.
                val nonce = UUID.randomUUID().toString()
                val redirectUri = VkExternalOauthManager.getVkExternalRedirectUrl(context)

                // a package name opens the auth uri directly, a session first requests the uri
                return@let if (returnObj is NavKey.PackageKey) {
                    val uri = ExternalAuthUriBuilder()
                        .setUuid(nonce)
                        .setRedirectUrl(redirectUri)
                        .buildUri(returnObj.packageName)

                    VkExternalOauthManager.startAuth(context, uri, true, nonce)
                    // This branch does no asynchronous work, so it returns an already disposed
                    // Disposable, and onCancel is not called here.
                    Disposables.disposed()
                } else if (returnObj is NavKey.NamedKey) {
                    // A non-null name yields a SessionLoginSource and a null name yields a
                    // UuidLoginSource, and both carry the same timeout, nonce and redirect URI.
                    // startAuth gets false here but true in the package branch.
                    ProgressExt.progressDefault(AuthLibBridge.externalAuthProvider.buildAuthUri(returnObj.name?.let {
                        ExternalAuth.LoginSource.SessionLoginSource(it, timeout, nonce, redirectUri)
                    } ?: ExternalAuth.LoginSource.UuidLoginSource(timeout, nonce, redirectUri)).doOnDispose {
                        onCancel()
                    }, context).subscribe(
                        { uri -> VkExternalOauthManager.startAuth(context, uri, false, nonce) },
                        {
                            // A failed URI request shows the mapped error text, logs the error and
                            // then reports cancellation.
                            Toast.makeText(context, VkErrorMapper.INSTANCE.toVkError(context, it).text, Toast.LENGTH_SHORT).show()
                            VkLogger.INSTANCE.logException(it)
                            onCancel()
                        }
                    )
                } else {
                    // Any NavKey that is neither a PackageKey nor a NamedKey ends in this
                    // exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        return key
    }

    fun startEsiaLogin(context: Context, onCancel: () -> Unit): Disposable {
        // The fetched signature supplies the secret, scope, state and timestamp, and these are
        // combined with the configured esiaConfig to build the ESIA URI.
        return ProgressExt.progressDefault(SuperappApi.auth.getEsiaSignature()
            .doOnDispose { onCancel() }, context)
            .subscribe(
                {
                    val authUri = VkEsiaUriHelper.buildUri(
                        context,
                        it.secret,
                        it.scope,
                        it.state,
                        it.timestamp,
                        AuthLibBridge.getSettings().esiaConfig
                    )
                    // Throws ClassCastException if the context passed in is not an Activity.
                    VkEsiaOauthManager.startAuth(context as Activity, authUri)
                },
                {
                    Toast.makeText(context, VkErrorMapper.INSTANCE.toVkError(context, it).text, Toast.LENGTH_SHORT).show()
                    VkLogger.INSTANCE.logException(it)
                    onCancel()
                }
            )
    }

    fun startOkLogin(context: Context, onCancel: () -> Unit): Disposable {
        return ProgressExt.progressDefault(
            Single.fromCallable {
                // The provider is read on the io scheduler, and the result is observed on the main
                // thread, where the OK activity is started.
                AuthLibBridge.getOkAppKeyProvider().get(context)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    onCancel()
                },
            context
        ).subscribe(
            { key ->
                check(key.isNotBlank()) { "OK app key should not be empty! Add vk_odnoklassniki_app_key in resources or call config.setOkAppKeyProvider with correct provider on SAK init." }
                // This runs only for a non-blank key. The app id and redirect URL come from
                // OkAuthHelper, and the id and key are stored through Settings2.save before
                // VkOkAuthActivity starts.
                val appId = OkAuthHelper.instance.getAppId(context)
                val redirectUrl = OkAuthHelper.instance.getRedirectUrl()
                Settings2.save(context, appId, key)
                VkOkAuthActivity.start(context as Activity, appId, key, redirectUrl)
            },
            {
                // OK errors show a generic string resource instead of the VkErrorMapper text used
                // by the other paths.
                Toast.makeText(context, R.string.error_common, Toast.LENGTH_SHORT).show()
                VkLogger.INSTANCE.logException(it)
                onCancel()
            }
        )
    }

    /**
     * Skips the handleByService check and starts the activity directly, with goal ACTIVATION and
     * no bundle or silent info.
     */
    fun startActivation(service: AuthSource, context: Context) =
        launchAuthActivity(service, context, null, null, OAuthGoal.ACTIVATION)

    /**
     * Starts the silent Mail.ru login with the uid from silentAuthInfo.
     */
    fun silentLogin(context: Context, silentAuthInfo: SilentAuthInfo, onSuccess: (String, String) -> Unit, onError: (String) -> Unit) {
        // The !! operator throws NullPointerException when the silent info has no uuid.
        VkMailOAuthHelper.startSilentLogin(silentAuthInfo.uuid!!, onSuccess, onError)
    }

    fun startMailRuLogin(context: Context) {
        // Needs an Activity context and passes a single "from" entry to the SDK.
        MailRuAuthSdk.getInstance().startLogin(context as Activity, mapOf("from" to "vkc"))
    }
}
