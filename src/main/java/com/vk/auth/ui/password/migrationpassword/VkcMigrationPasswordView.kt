/*
 * Shows a password-entry screen for account migration. It inflates its layout into itself and
 * wires the password field, the next button and the other-account link to an AskPasswordPresenter.
 * As a VkAskPasswordView, it receives user info, loading state, errors and toasts back from that
 * presenter. The presenter is attached and detached with window attachment, and setAskPasswordData
 * hands incoming data to it.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.ui.themes.VKPlaceholderView
import unnamed.AbsParcelableData
import unnamed.AskPasswordData
import unnamed.AskPasswordPresenter
import unnamed.AskPasswordRouter
import unnamed.ColorIds
import unnamed.ContextExtKt
import unnamed.ContextThemer
import unnamed.DrawableIds
import unnamed.IconShadowRenderer
import unnamed.MigrationViewIds
import unnamed.PhoneFormatter
import unnamed.PlaceholderController
import unnamed.ServiceRegistry
import unnamed.StringIds
import unnamed.VkAskPasswordView
import unnamed.VkAuthLayouts
import unnamed.ViewUtils2

/**
 * The incoming context is wrapped by ContextThemer before it reaches ConstraintLayout, so
 * inflation and theme-color lookups below use the wrapped context.
 */
class VkcMigrationPasswordView @JvmOverloads constructor(
        ctx: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemer.wrap(ctx), set, defStyleAttr), VkAskPasswordView {

    /**
     * Built by the image service's placeholder factory; its view takes the place of the layout's
     * VKPlaceholderView and later shows the user photo.
     */
    private val placeholderController: PlaceholderController<View>
    private val presenter: AskPasswordPresenter
    private val errorView: TextView
    private val passwordView: VkAuthPasswordView
    private val nextButton: VkLoadingButton
    private val nameView: TextView
    private val phoneView: TextView

    init {
        LayoutInflater.from(context).inflate(VkAuthLayouts.migrationPassword, this, true)

        // The activity from requireActivity is cast to AskPasswordRouter, so a host activity that
        // does not implement it fails here with ClassCastException while the view is being
        // constructed.
        presenter = AskPasswordPresenter(context, this, ContextExtKt.requireActivity(context) as AskPasswordRouter)

        nameView = findViewById(MigrationViewIds.name)
        phoneView = findViewById(MigrationViewIds.phone)

        errorView = findViewById(MigrationViewIds.error_view)
        passwordView = findViewById(MigrationViewIds.password_container)
        passwordView.setEyeClickListener({
            presenter.onCancel()
        }, true)

        placeholderController = ServiceRegistry.getImage().getPlaceholderFactory().createView(context)
        // Swaps the layout's placeholder for the controller's view, so the photo loaded in
        // showUserInfo appears where the placeholder was.
        findViewById<VKPlaceholderView>(MigrationViewIds.placeholder).replaceWith(placeholderController.getView())

        nextButton = findViewById(MigrationViewIds.next)
        // The password is read when the button is clicked, so the presenter gets the field's
        // contents at submit time.
        nextButton.setOnClickListener { presenter.submitPassword(passwordView.getPassword()) }

        findViewById<VkAuthTextView>(MigrationViewIds.another_account).setOnClickListener { presenter.goBackToPrevious() }
    }

    override fun onAskPasswordHidden() {
        // Do nothing
    }

    override fun onAskPasswordShown() {
        // Do nothing
    }

    override fun showLoading() {
        nextButton.setLoading(true)
    }

    override fun hideLoading() {
        nextButton.setLoading(false)
    }

    override fun showUserInfo(name: String?, phone: String?, photo: String?, animate: Boolean) {
        nameView.text = name
        // The phone number goes through PhoneFormatter.maskStars before display instead of being
        // shown as given.
        phoneView.text = PhoneFormatter.maskStars(phone)
        placeholderController.load(photo, IconShadowRenderer.buildStyle(context))
    }

    override fun showError(text: String) {
        errorView.text = text
        ViewUtils2.makeVisible(errorView)
        // Marks the field with the error background; hideError passes null to drop it again.
        passwordView.setPasswordBackgroundId(DrawableIds.errorBackground)
    }

    override fun hideError() {
        ViewUtils2.hide(errorView)
        passwordView.setPasswordBackgroundId(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach runs after super and detach before super, so the presenter is only active while
        // the view is in a window.
        presenter.attach()
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The data always goes to the presenter first; only AbsParcelableData with a null method also
     * builds a message from the login, colored with the theme's error color.
     */
    fun setAskPasswordData(askPasswordData: AskPasswordData) {
        presenter.handleAskPasswordData(askPasswordData)
        if (askPasswordData is AbsParcelableData) {
            val rb = askPasswordData
            if (rb.getMethod() == null) {
                val user = rb.getLogin()
                val message = context.getString(StringIds.passwordByEmail, user)
                val index: Int = message.indexOf(user)
                val spannable = SpannableString(message)
                val color = ContextExtKt.resolveThemeColor(context, ColorIds.errorColor)
                // The span covers the login inside the message; for example, a 5-character login
                // found at index 10 is colored from 10 up to 15.
                spannable.setSpan(ForegroundColorSpan(color), index, user.length + index, 0)
            }
        }
    }
}
