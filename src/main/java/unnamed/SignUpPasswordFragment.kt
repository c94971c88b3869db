/*
 * Runs the sign-up password screen: onViewCreated binds the password fields, strength bar and
 * labels, each edit of either field goes to PasswordPresenter, and the presenter drives the screen
 * back through the PurchaseSubscriptionView methods. When the presenter reports strong-password
 * mode, the repeat field is hidden and the strength bar shown, otherwise the reverse. Watchers,
 * transformation callbacks and keyboard listeners added in onViewCreated are removed in
 * onDestroyView under the same conditions, so each pair must be kept in step. The additionalSignUp
 * argument, read in onCreate, is used only to choose the AuthScreen that getVerificationType
 * reports.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.vk.auth.enterpassword.VkEnterPasswordProgressBarView
import com.vk.auth.ui.VkAuthPasswordView
import io.reactivex.Observable

open class SignUpPasswordFragment : BasePresenterFragment<PasswordPresenter>(), PurchaseSubscriptionView {

    companion object {
        /**
         * Builds the arguments onCreate reads. onCreate throws if the fragment has no arguments
         * bundle at all, while a bundle without this key gives false.
         */
        fun createArgs(isAdditionalSignUp: Boolean) = bundleOf(
            "isAdditionalSignUp" to isAdditionalSignUp
        )
    }

    /**
     * Set in onCreate before super.onCreate runs, and read only by getVerificationType.
     */
    private var additionalSignUp = false
    /**
     * All lateinit views are assigned in onViewCreated, and reading one earlier, for example
     * through getSubscriptions, throws UninitializedPropertyAccessException.
     */
    protected lateinit var subtitleView: TextView
    protected lateinit var errorView: TextView
    protected lateinit var passwordSmartTextInputLayout: VkAuthPasswordView
    protected lateinit var repeatPasswordSmartTextInputLayout: VkAuthPasswordView
    protected lateinit var passwordView: EditText
    protected lateinit var repeatPasswordView: EditText
    protected lateinit var enterPasswordProgressBarView: VkEnterPasswordProgressBarView
    protected lateinit var titleView: TextView
    /**
     * A new instance is made in each onViewCreated and removed in onDestroyView, so each view
     * lifetime registers exactly one.
     */
    private lateinit var keyboardObserver: ViewPostRunner

    /**
     * Kept as a field so the same instance given to if__3 in onViewCreated can be given to v in
     * onDestroyView, because a fresh lambda would be a different object. This one is handed to the
     * password layout and changes the repeat layout, and the one below does the reverse.
     */
    private val repeatPasswordTransformationCallback: (Boolean) -> Unit = {
        repeatPasswordSmartTextInputLayout.setPasswordTransformationEnabled(it)
    }

    private val passwordTransformationCallback: (Boolean) -> Unit = {
        passwordSmartTextInputLayout.setPasswordTransformationEnabled(it)
    }

    // Hides the logo and shifts the title while the keyboard is open
    private val keyboardListener = object : KeyboardObserver.Listener {
        override fun onKeyboardOpened(keyHeight: Int) {
            getLogoView()?.let { ViewExtensionsKt2.hide(it) }
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dpToPx(Resources.getSystem(), 22)
            titleView.requestLayout()
        }

        override fun onKeyboardClosed() {
            getLogoView()?.let { ViewExtensionsKt2.makeVisible(it) }
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            titleView.requestLayout()
        }
    }

    // Read on each use: the parent fragment is known once the fragment is attached, and stays the same while
    // its view exists
    private val hasParent get() = parentFragment != null

    /**
     * afterTextChanged fires on every change, including the setText calls in showDialog, so the
     * presenter always sees the field's current text.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            getPresenter().setPassword(s.toString())
        }
    }

    private val repeatPasswordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            getPresenter().setRepeatPassword(s.toString())
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): PasswordPresenter =
        PasswordPresenter()

    /**
     * Bolds only the first occurrence of boldPart, which must occur in text. For example, text
     * "Password strength: weak" with boldPart "weak" gives index 19 and a span over 19 to 23.
     */
    private fun highlightBoldPart(text: String, boldPart: String): Spannable {
        val boldPartIndex = text.indexOf(boldPart)
        val boldPartLength = boldPart.length

        return SpannableString(text).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                boldPartIndex,
                boldPartIndex + boldPartLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Shared by both field-error paths: it paints both fields with the error background and swaps
     * the subtitle for the error label holding the message.
     */
    private fun showErrorMessage(message: String) {
        passwordView.setBackgroundResource(Drawables.passwordErrorBackground)
        repeatPasswordView.setBackgroundResource(Drawables.passwordErrorBackground)
        subtitleView.isVisible = false
        errorView.isVisible = true
        errorView.text = message
    }

    /**
     * minLength is formatted into the too-short string, so 8 yields the message for an 8-character
     * minimum.
     */
    override fun showProgress(minLength: Int) {
        val customError = getString(Strings.passwordErrorTooShort, minLength)
        showErrorMessage(customError)
    }

    /**
     * Shows the mismatch message through the same path as the length error.
     */
    override fun hideDialog() {
        val defaultError = getString(Strings.passwordErrorEquality)
        showErrorMessage(defaultError)
    }

    fun onPasswordVisibilityChanged(show: Boolean) {

    }

    override fun setLoading(isLoading: Boolean) {
        getContinueButton()?.isEnabled = isLoading
    }

    /**
     * Does nothing when context is null, as when the fragment is detached. Otherwise the dialog is
     * built on a themed context, so its icon color is resolved from that theme.
     */
    override fun showError(errorText: String) {
        context?.let { context ->
            val styledContext = ContextThemer.themed(context)
            ShortcutDialog.Builder(styledContext)
                .setMessage(errorText)
                .setIcon(Drawables.errorIcon)
                .setIconColor(styledContext.resolveThemeColor(ResourceIds.dialogIconColor))
                .build()
                .show()
        }
    }

    /**
     * Like showTitle, showSnackbar and navigateBack, this drops a bold label into a template,
     * bolds it with highlightBoldPart and sets a fixed bar level and color. This method and
     * showTitle use 20 with the error color, showSnackbar uses 65 with the normal color, and
     * navigateBack uses 100 with the ok color.
     */
    override fun showMessage(errorText: String) {
        val subtitle = resources.getString(Strings.passwordComplexityErrorBold)
        val fullStr = resources.getString(Strings.passwordComplexity, subtitle, errorText)
        val color = requireContext().resolveThemeColor(ResourceIds.complexityErrorColor)
        val textToShow = highlightBoldPart(fullStr, subtitle)
        enterPasswordProgressBarView.setTextAndProgress(textToShow, 20, color)
    }

    /**
     * Setting the text fires the watchers, so these values also go back to the presenter through
     * setPassword and setRepeatPassword.
     */
    override fun showDialog(password: String, repeatedPassword: String) {
        passwordView.setText(password)
        repeatPasswordView.setText(repeatedPassword)
    }

    /**
     * Resets the bar to 0 with the hint color. onViewCreated calls it before attachView, so
     * getMinLength must not depend on the attached view.
     */
    override fun showEmptyState() {
        val msg = resources.getString(Strings.passwordMinLength, getPresenter().getMinLength())
        val color = requireContext().resolveThemeColor(ResourceIds.hintTextColor)
        enterPasswordProgressBarView.setText(msg)
        enterPasswordProgressBarView.setTextColor(color)
        enterPasswordProgressBarView.setProgress(0)
    }

    override fun showTitle(invalidText: String) {
        val masked = resources.getString(Strings.passwordComplexityInvalidBold)
        val fullStr = resources.getString(Strings.passwordComplexity, masked, invalidText)
        val color = requireContext().resolveThemeColor(ResourceIds.complexityErrorColor)
        val textToShow = highlightBoldPart(fullStr, masked)
        enterPasswordProgressBarView.setTextAndProgress(textToShow, 20, color)
    }

    override fun showSnackbar(normalText: String) {
        val masked = resources.getString(Strings.passwordComplexityNormalBold)
        val fullStr = resources.getString(Strings.passwordComplexity, masked, normalText)
        val color = requireContext().resolveThemeColor(ResourceIds.complexityNormalColor)
        val textToShow = highlightBoldPart(fullStr, masked)
        enterPasswordProgressBarView.setTextAndProgress(textToShow, 65, color)
    }

    override fun navigateBack() {
        val masked = resources.getString(Strings.passwordComplexityOkBold)
        val fullStr = resources.getString(Strings.passwordComplexityOk, masked)
        val color = requireContext().resolveThemeColor(ResourceIds.complexityOkColor)
        val textToShow = highlightBoldPart(fullStr, masked)
        enterPasswordProgressBarView.setTextAndProgress(textToShow, 100, color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions make a missing view in the layout fail here, at once, rather
        // than at a later use.
        titleView = view.findViewById<TextView>(ViewIds.title)!!
        setupTitleView(titleView)
        subtitleView = view.findViewById<TextView>(ViewIds.subtitle)!!
        errorView = view.findViewById<TextView>(ViewIds.error)!!
        passwordSmartTextInputLayout = view.findViewById<VkAuthPasswordView>(ViewIds.password_smart_layout)!!
        repeatPasswordSmartTextInputLayout = view.findViewById<VkAuthPasswordView>(ViewIds.repeat_password_smart_layout)!!
        passwordView = view.findViewById<EditText>(ViewIds.vk_password)!!
        repeatPasswordView = view.findViewById<EditText>(ViewIds.vk_repeat_password)!!

        passwordSmartTextInputLayout.if__3(repeatPasswordTransformationCallback)
        repeatPasswordSmartTextInputLayout.if__3(passwordTransformationCallback)

        // Normal backgrounds are set here, and showErrorMessage switches both fields to the error
        // background.
        passwordView.setBackgroundResource(Drawables.passwordBackground)
        repeatPasswordView.setBackgroundResource(Drawables.passwordBackground)
        passwordView.addTextChangedListener(passwordWatcher)
        repeatPasswordView.addTextChangedListener(repeatPasswordWatcher)

        // Must be bound before showEmptyState below, which writes to it.
        enterPasswordProgressBarView = view.findViewById<VkEnterPasswordProgressBarView>(ViewIds.progress_bar)!!
        showEmptyState()

        getContinueButton()?.let { ViewExtensionsKt2.setClickListenerWithDefaultDelay(it) { getPresenter().submit() } }

        // Focus and the keyboard are forced only on a fresh creation, not when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            passwordView.requestFocus()
            DimensUtils.showKeyboard(passwordView)
        }

        getPresenter().attachView(this)

        // Checked after attachView. Strong mode swaps the repeat field for the strength bar, and
        // the other branch does the reverse.
        if (getPresenter().isStrongPasswordEnabled()) {
            ViewExtensionsKt2.hide(repeatPasswordSmartTextInputLayout)
            ViewExtensionsKt2.makeVisible(enterPasswordProgressBarView)
        } else {
            ViewExtensionsKt2.makeVisible(repeatPasswordSmartTextInputLayout)
            ViewExtensionsKt2.hide(enterPasswordProgressBarView)
        }

        // Scrolls down to the continue button when the keyboard appears
        keyboardObserver = ViewPostRunner(getScrollView(), {
            getContinueButton()?.let { button ->
                getScrollView()?.scrollTo(0, button.bottom)
            }
        })
        KeyboardObserver.addListener(keyboardObserver)
        // The logo-hiding listener is added only in strong mode inside a parent fragment.
        // onDestroyView tests the same condition, so it is removed exactly when it was added.
        if (getPresenter().isStrongPasswordEnabled() && hasParent) {
            KeyboardObserver.addListener(keyboardListener)
        }
    }

    override fun onDestroyView() {
        // The presenter is told first, then each registration from onViewCreated is undone, and
        // super.onDestroyView runs last.
        getPresenter().onDestroy()
        passwordSmartTextInputLayout.v(repeatPasswordTransformationCallback)
        repeatPasswordSmartTextInputLayout.v(passwordTransformationCallback)
        passwordView.removeTextChangedListener(passwordWatcher)
        repeatPasswordView.removeTextChangedListener(repeatPasswordWatcher)
        KeyboardObserver.removeListener(keyboardObserver)
        if (getPresenter().isStrongPasswordEnabled() && hasParent) {
            KeyboardObserver.removeListener(keyboardListener)
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateLayout(inflater, container, LayoutRes.passwordFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so additionalSignUp is already set when the base class
        // starts.
        additionalSignUp = arguments?.getBoolean("isAdditionalSignUp")!!
        super.onCreate(savedInstanceState)
    }

    override fun getVerificationType(): AuthScreen =
        if (additionalSignUp) AuthScreen.REGISTRATION_PASSWORD_ADD else AuthScreen.REGISTRATION_PASSWORD

    /**
     * The stream comes from passwordView, so this works only once onViewCreated has assigned that
     * property.
     */
    override fun getSubscriptions(): Observable<TextLayoutInfo> = TextViewUtils.textChanges(passwordView)
}
