/*
 * A vertical panel with a header and a row of login buttons, one per supported OAuth provider,
 * that reports which provider was tapped. setOAuthServices maps the given sources to providers,
 * rebuilds the row and then reconciles visibility. The setVisibility override and updateVisibility
 * share the services list and the hiddenWithoutServices flag, so the panel hides itself while it
 * has no services and shows again once it gets some. Enabled state and the click listener are
 * passed down to the buttons.
 */
package com.vk.auth.ui

import android.content.res.Resources
import unnamed.DimenUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import unnamed.AuthSource
import unnamed.ContextThemer
import unnamed.LayoutRes
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.StyleableRes
import unnamed.ViewExtensionsKt2

class VkOAuthContainerView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ContextThemer.themed(ctx), set, defStyleAttr) {

    private val header: TextView
    private val container: LinearLayout
    /**
     * Kept so that setOAuthServices can zero the row's top margin by editing this params object in
     * place.
     */
    private val containerParams: ViewGroup.MarginLayoutParams

    private var services: ArrayList<OAuthProvider>? = null

    // True while this view has hidden itself for want of services; a visibility set on it from outside clears it
    private var hiddenWithoutServices = false

    private var serviceClickListener: ((service: AuthSource) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(LayoutRes.oauthContainer, this, true)

        header = findViewById<TextView>(ResourceIds.oauthContainerLayoutHeader)!!

        container = findViewById<LinearLayout>(ResourceIds.oauthContainerLayoutContainer)!!
        containerParams = container.layoutParams as ViewGroup.MarginLayoutParams

        // The header text comes from the styled attribute, or else from the default string.
        // recycle runs in finally, so the typed array is released even if a read throws.
        // capitalize is then applied to whichever text was chosen.
        context.obtainStyledAttributes(set, StyleableRes.oauthContainerStyleable, defStyleAttr, 0).run {
            header.text = try {
                getString(StyleableRes.externalLoginHeader)
                    ?: context.getString(StringRes.defaultExternalLoginHeader)
            } finally {
                recycle()
            }.capitalize()
        }
    }

    /**
     * The listener is read at click time, so a listener set after the buttons were built still
     * receives the provider's source. With no listener the click does nothing.
     */
    private fun onServiceButtonClick(owner: VkOAuthContainerView, serviceInfo: OAuthProvider, view: View) {
        owner.serviceClickListener?.invoke(serviceInfo.oAuthService)
    }

    // Without services the whole container is hidden
    private fun updateVisibility(list: List<OAuthProvider>?) {
        when {
            // With no services the panel hides itself unless it is already gone. When it is
            // already gone, nothing else runs, and the header is left as it is.
            list.isNullOrEmpty() || visibility == View.GONE -> if (visibility != View.GONE) {
                ViewExtensionsKt2.hide(this)
                // Set after hiding, so the flag stays true even if the hide goes through the
                // setVisibility override, which clears it.
                hiddenWithoutServices = true
            }
            // With services, the header takes the same visibility as the panel itself.
            list.isNotEmpty() -> header.visibility = visibility
            else -> ViewExtensionsKt2.hide(header)
        }
    }

    private fun createServiceButton(provider: OAuthProvider, onlyImage: Boolean): View {
        return VkExternalServiceLoginButton(context).also {
            it.setIcon(provider.getIcon28(it.context))
            it.setText(provider.getLoginText(it.context))
            it.setOnlyImage(onlyImage)
            it.setOnClickListener { view -> onServiceButtonClick(this, provider, view) }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        container.isEnabled = enabled
        // Each existing button follows the panel's enabled state. Buttons added later copy that
        // state in setOAuthServices.
        container.children.forEach { it.isEnabled = enabled }
    }

    fun setOAuthServiceClickListener(listener: ((service: AuthSource) -> Unit)?) {
        serviceClickListener = listener
    }

    fun setOAuthServices(list: List<AuthSource>?) {
        // Sources with no matching provider are dropped, so a non-empty input can still give an
        // empty list and hide the panel.
        val services = list?.mapNotNull(OAuthProvider::findByService)?.toCollection(ArrayList())
        this.services = services

        // On an empty or null list, the old buttons are kept and only visibility changes.
        if (!services.isNullOrEmpty()) {
            container.removeAllViews()
            containerParams.topMargin = 0

            // Two or more services shrink every button to its icon, while a single service keeps
            // its caption.
            val onlyImage = services.size > 1
            services.forEachIndexed { i: Int, serviceInfo: OAuthProvider ->
                val startMargin = if (i != 0) itemSpacing else 0
                // With three services the left/right margins are 0/spacing, spacing/spacing and
                // spacing/0. Neighbours therefore sit two spacings apart and the row's outer edges
                // get none. Weight 1 splits the spare width evenly.
                val endMargin = if (i != services.lastIndex) itemSpacing else 0
                val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    leftMargin = startMargin
                    rightMargin = endMargin
                }
                // Each new button takes the panel's current enabled state.
                container.addView(createServiceButton(serviceInfo, onlyImage).apply { isEnabled = this@VkOAuthContainerView.isEnabled }, params)
            }
        }

        // A view that hid itself for want of services shows again once it has some
        if (!services.isNullOrEmpty() && hiddenWithoutServices) ViewExtensionsKt2.makeVisible(this)
        updateVisibility(services)
    }

    override fun setVisibility(visibility: Int) {
        // A visibility request from outside takes over, so the self-hidden mark is dropped before
        // the service rule is applied again. With no services, even a VISIBLE request ends with
        // the panel hidden again.
        hiddenWithoutServices = false
        super.setVisibility(visibility)
        updateVisibility(services)
    }

    companion object {
        /**
         * 6 dp converted once with the system Resources, used on each side of every gap between
         * buttons.
         */
        private val itemSpacing = DimenUtils.dpToPx(Resources.getSystem(), 6)
    }
}
