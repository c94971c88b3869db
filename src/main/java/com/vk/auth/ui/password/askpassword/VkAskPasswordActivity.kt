/*
 * An activity that hosts the ask-password step of client authorisation. It reads its parcelable
 * payload from the launching intent and acts on the view callbacks it implements. Each callback
 * either hands the payload to the auth router, starts the auth activity with another flow, or
 * opens password help in a browser activity. start builds the intent that the payload is read back
 * from, and finish is deferred so that cancellation is reported after the real finish.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.main.VkClientAuthActivity
import com.vk.superapp.browser.ui.VkBrowserActivity
import unnamed.AskPasswordView
import unnamed.AuthFlow
import unnamed.ParcelableBase
import unnamed.PartialToken
import unnamed.PasswordHelpFragment
import unnamed.ServiceLocator
import unnamed.ServiceRegistry
import unnamed.StyleAppTheme
import unnamed.VkClientAuthRouter
import unnamed.VkSdk

class VkAskPasswordActivity : VkClientAuthActivity(), AskPasswordView {

    private lateinit var askPasswordData: ParcelableBase

    /**
     * The theme depends on whether the UI service reports ready: secondary when it does not,
     * primary when it does.
     */
    override fun getThemeResId(): Int =
        if (!ServiceRegistry.ui.isReady()) {
            StyleAppTheme.secondary
        } else {
            StyleAppTheme.primary
        }

    /**
     * The router must be a VkClientAuthRouter, or the cast throws. askPasswordData must already
     * have been read from the intent.
     */
    override fun openAskPassword() {
        (getAuthConfig().router as VkClientAuthRouter).attach(askPasswordData)
    }

    override fun openOtherAuth() {
        // The target class comes from the service locator, and the flow marker on the intent
        // selects the other-auth path.
        startActivity(Intent(this, ServiceLocator.instance.getActivityClass()).also {
            DefaultAuthActivity.withAuthFlow(it, AuthFlow.OtherAuth)
        })
    }

    override fun openPasswordHelp() {
        // Only a PartialToken payload supplies a token. Any other payload sends null to the help
        // fragment.
        val partialToken = askPasswordData as? PartialToken
        VkBrowserActivity.startWithFragment(this, PasswordHelpFragment::class.java, PasswordHelpFragment.createArgs(
            partialToken?.getPartialToken(),
            null,
            null
        ))
    }

    override fun openAccessRecovery() {
        startActivity(Intent(this, ServiceLocator.instance.getActivityClass()).also {
            DefaultAuthActivity.withAuthFlow(it, AuthFlow.AccessRecovery)
        })
    }

    override fun goBack() {
        (getAuthConfig().router as VkClientAuthRouter).dismiss()
    }

    override fun readIntentExtras(intent: Intent?) {
        super.readIntentExtras(intent)
        // The key must match the one written in start. A null intent or a missing extra throws
        // here.
        askPasswordData = intent?.getParcelableExtra("extra_extend_token_password_data")!!
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // Called before super so that the opening transition is suppressed.
        overridePendingTransition(0, 0)
        super.onActivityCreate(savedInstanceState)
    }

    override fun onNoOpHook() {
        //no-op
    }

    override fun finish() {
        // Closing waits 150 ms, on a Handler bound to the calling thread's looper, before the real
        // finish runs.
        Handler().postDelayed({
            superFinish()
            // When hasResult is false, SDK listeners are told the flow was cancelled.
            if (!hasResult()) {
                VkSdk.instance.notifyListeners {
                    it.onCancelled()
                }
            }
            // Called after finishing so that the exit transition is suppressed as well.
            overridePendingTransition(0, 0)
        }, 150L)
    }

    private fun superFinish() = super.finish()

    companion object {
        fun start(context: Context, askPasswordData: ParcelableBase, list: List<RegistrationTrackingElement>? = null) {
            val intent = Intent(context, VkAskPasswordActivity::class.java)
            // NEW_TASK lets a context that is not an activity, such as the application context,
            // start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_extend_token_password_data", askPasswordData)
            // Tracking elements are added only when a list is given.
            list?.let { DefaultAuthActivity.putTrackingElements(intent, it) }
            context.startActivity(intent)
        }
    }

}
