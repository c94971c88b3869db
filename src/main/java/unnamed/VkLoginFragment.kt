/*
 * Shows a login-and-password screen whose text and button events are handed to a LoginPresenter,
 * which in turn drives the fields, button, lock state and OAuth services through the ItemsView
 * overrides. onCreate reads the close-button flag from the arguments, and onViewCreated binds
 * views, adds watchers and listeners, prefills the login and only then attaches the presenter.
 * onDestroyView removes the same watchers and the keyboard subscription. Keyboard callbacks from
 * KeyboardLayoutRegistry switch the logo between large and small sizes and move the form's
 * vertical bias, and updateLogin rewrites the stored arguments so a later view creation sees the
 * new login.
 */
package unnamed

import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.vk.auth.ui.VkAuthIncorrectLoginView
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkOAuthContainerView

open class VkLoginFragment : ImageBaseFragment<LoginPresenter>(), ItemsView {
    companion object LoginArgs {
        /**
         * Holds the bundle key for the close-button flag, which onCreate reads back with the same
         * constant.
         */
        private const val NO_EMAIL = "WITH_CLOSE_BUTTON"
        private const val LOGIN = "LOGIN"
        
        /**
         * Writes into an existing bundle in place; a null bundle is skipped without error, so
         * nothing is stored for it.
         */
        private fun putArguments(args: Bundle?, withCloseButton: Boolean, defLogin: String?) {
            args?.apply { 
                putBoolean(NO_EMAIL, withCloseButton)
            }
            args?.apply { 
                putString(LOGIN, defLogin)
            }
        }
        
        /**
         * Builds fresh arguments with both keys; the capacity of 2 matches the two entries put
         * here.
         */
        fun createArgs(withCloseButton: Boolean, login: String): Bundle = 
            Bundle(2).apply { 
                putBoolean(NO_EMAIL, withCloseButton)
                putString(LOGIN, login)
            }
    }
    
    private lateinit var screenContainer : ConstraintLayout
    private lateinit var titleView : TextView
    private lateinit var loginPasswordContainer : ViewGroup
    private lateinit var loginEditText : EditText
    private lateinit var passEditText : EditText
    private lateinit var loginButton : View
    private lateinit var passwordContainer : VkAuthPasswordView
    private lateinit var incorrectLoginView : VkAuthIncorrectLoginView
    private lateinit var oauthContainer : VkOAuthContainerView
    
    private var withCloseButton : Boolean = false
    
    /**
     * Each tracker is a TextWatcher tied to one field and one scheduler mode; they are added
     * alongside the presenter watchers and removed with them in onDestroyView.
     */
    private val phoneNumberTracker : TrackingTextWatcher =
        TrackingTextWatcher(TrackingListener.TrackingElement.PHONE_NUMBER, InteractionTracker.INSTANCE, Scheduler.Mode.LOGIN_TAP)
    private val passwordTracker : TrackingTextWatcher =
        TrackingTextWatcher(TrackingListener.TrackingElement.PASSWORD, InteractionTracker.INSTANCE, Scheduler.Mode.PASSW_TAP)
    
    /**
     * Both watchers are built when the fragment is constructed but reach the presenter only when
     * text changes, which happens after views are bound.
     */
    private val loginWatcher : TextWatcher = createLoginWatcher()
    private val passwordWatcher : TextWatcher = createPasswordWatcher()
    
    /**
     * Resolved on first use, so resources are read only once the fragment is attached and a logo
     * size change is first needed.
     */
    private val smallIconSize : Int by lazy { resources.getDimensionPixelSize(DimenRes.resIdSmall) }
    private val largeIconSize : Int by lazy { resources.getDimensionPixelSize(DimenRes.resIdLarge) }
    
    override fun getVerificationType() : AuthScreen = AuthScreen.HAVE_ACCOUNT_CREDENTIALS
    
    /**
     * Builds a new list on each read; the lambdas read the fields when invoked, so calling one
     * before onViewCreated hits an uninitialized lateinit field.
     */
    val fieldProviders : List<Pair<TrackingListener.TrackingElement, () -> String>>
        get() = mutableListOf(
            TrackingListener.TrackingElement.PHONE_NUMBER to { loginEditText.text.toString() },
            TrackingListener.TrackingElement.PASSWORD to { passEditText.text.toString() }
        )
    
    /**
     * Clones the current constraints, changes only the vertical bias of the login/password block
     * and applies them back; 1.0 pins the block to the bottom of its constraints and 0.5 centers
     * it.
     */
    private fun setScreenScale(f : Float) {
        ConstraintSet().apply {
            clone(screenContainer)
            setVerticalBias(ViewIds.loginPasswordContainer, f)
            applyTo(screenContainer)
        }
        screenContainer.requestLayout()
    }
    
    private fun scrollToLoginPassword() {
        scrollView?.scrollTo(0, loginPasswordContainer.bottom)
    }
    
    private fun onContinueClick(v: View) {
        presenter.onContinue()
    }
    
    /**
     * Consumes the IME Go action only when the continue button is enabled; returning false in
     * every other case leaves the key to the default editor handling.
     */
    private fun onPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent?) : Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (loginButton.isEnabled) {
                presenter.onContinue()
                return true
            }
        }
        
        return false
    }
    
    private fun onPasswordIconClick(v: View) {
        presenter.onPasswordAction()
    }
    
    /**
     * Each button and the cancel path map to exactly one of the two callbacks, so back or
     * outside-tap cancelling runs the same action as the negative button.
     */
    override fun setCallbacks(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit) {
        val context : Context = requireContext()
        AlertDialog.Builder(context).setTitle(StringRes.dialogTitle)
        .setPositiveButton(StringRes.positiveButton) { dialog, which -> onConfirmDialogClick(onConfirmAction, dialog, which) }
        .setNegativeButton(StringRes.negativeButton) { dialog, which -> onDenyDialogClick(onDenyOrCancelAction, dialog, which) }
        .setOnCancelListener { onDialogCancel(onDenyOrCancelAction, it) }
        .setCancelable(true)
        .create().show()
    }
    
    private fun onDenyDialogClick(onDenyOrCancelAction : () -> Unit, dialog : DialogInterface, which : Int) {
        onDenyOrCancelAction.invoke()
    }
    
    private fun onDialogCancel(onDenyOrCancelAction : () -> Unit, dialog : DialogInterface) {
        onDenyOrCancelAction.invoke()
    }
    
    private fun onConfirmDialogClick(onConfirmAction : () -> Unit, dialog : DialogInterface, which : Int) {
        onConfirmAction.invoke()
    }
    
    override fun createPresenter(savedInstanceState : Bundle?) : LoginPresenter {
        return LoginPresenter()
    }
    
    /**
     * The flag is read before super.onCreate and defaults to false when there are no arguments or
     * no value under the key.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        val bundle : Bundle? = arguments
        withCloseButton = bundle?.getBoolean(NO_EMAIL) ?: false
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(inflater : LayoutInflater, parent : ViewGroup?, savedInstanceState : Bundle?) : View {
        return inflateLayout(inflater, parent, LayoutRes.loginScreen)
    }
    
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        scrollView = view.findViewById<NestedScrollView>(ViewIds.scrollView)
        screenContainer = view.findViewById<ConstraintLayout>(ViewIds.constraintLayout)!!
        titleView = view.findViewById<TextView>(ViewIds.title)!!
        loginPasswordContainer = view.findViewById<ViewGroup>(ViewIds.loginPasswordContainer)!!
        loginEditText = view.findViewById<EditText>(ViewIds.emailOrPhone)!!
        passEditText = view.findViewById<EditText>(ViewIds.vkPassword)!!
        loginButton = view.findViewById<View>(ViewIds.continueBtn)!!
        passwordContainer = view.findViewById<VkAuthPasswordView>(ViewIds.passwordContainer)!!
        incorrectLoginView = view.findViewById<VkAuthIncorrectLoginView>(ViewIds.incorrectLoginView)!!
        oauthContainer = view.findViewById<VkOAuthContainerView>(ViewIds.passwordOauthContainer)!!
        
        // The reset action on the incorrect-login view is routed to the same presenter call as the
        // password icon.
        incorrectLoginView.setResetClickListener { presenter.onPasswordAction() }
        
        val sdkInt : Int = Build.VERSION.SDK_INT
        // Autofill properties exist only from API 26, so older versions skip the password hint.
        if (sdkInt >= Build.VERSION_CODES.O) {
            passEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_AUTO
            passEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
        
        val clientUiInfo : VkAuthUiInfo? = ServiceLocator.getClientUiInfo()
        // The title is shown only when the client UI info exists and provides an app name;
        // otherwise the title view is hidden.
        val title : String? = if (clientUiInfo == null) { null } else { clientUiInfo.appName }
        if (title != null) {
            titleView.setText(title)
            ViewExtensionsKt2.makeVisible(titleView)
        } else {
            ViewExtensionsKt2.hide(titleView)
        }
        
        // Presenter watchers are added before setCredentials below, so the prefilled login reaches
        // presenter.setLogin through afterTextChanged.
        loginEditText.addTextChangedListener(loginWatcher)
        passEditText.addTextChangedListener(passwordWatcher)
        passEditText.setOnEditorActionListener { v, actionId, event -> onPasswordEditorAction(v, actionId, event) }
        
        loginEditText.addTextChangedListener(phoneNumberTracker)
        passEditText.addTextChangedListener(passwordTracker)
        loginButton.setOnClickListener { onContinueClick(it) }
        
        passwordContainer.a({ onPasswordIconClick(it) }, true)
        // Facebook needs this fragment passed along, while every other source goes through the
        // generic OAuth handler.
        oauthContainer.setOAuthServiceClickListener { source ->
            if (source == AuthSource.FB) {
                presenter.onFacebookLogin(this@VkLoginFragment)
            } else {
                presenter.onOAuthService(source)
            }
        }
        
        val args : Bundle? = arguments
        val login : String? = args?.getString(LOGIN)
        toolbar?.setNavigationIconVisible(withCloseButton)
        // A missing login becomes an empty field; the password is always cleared on view creation.
        setCredentials(login ?: "", "")
        
        (view as? ViewGroup)?.let {
            // Enabling CHANGING lets the root animate size changes made by the logo collapse and
            // expand below.
            it.getLayoutTransition()?.enableTransitionType(LayoutTransition.CHANGING)
        }
        // The first callback gets a keyboard height and expands the logo; the second collapses it.
        // The root is cast to ViewGroup, the same cast used to unsubscribe later.
        KeyboardLayoutRegistry.INSTANCE.subscribe(
            view as ViewGroup,
            { height ->
                expandLogo()
            },
            { collapseLogo() }
        )
        
        if (DimenUtils2.isNarrowScreen(requireContext())) {
            toolbar?.setPicture(null)
        }
        // Attached last so the presenter sees a fully bound view with listeners in place.
        presenter.attachView(this)
    }
    
    /**
     * Listeners are removed while the view is still present, before super tears it down, mirroring
     * each registration in onViewCreated.
     */
    override fun onDestroyView() {
        loginEditText.removeTextChangedListener(loginWatcher)
        passEditText.removeTextChangedListener(passwordWatcher)
        loginEditText.removeTextChangedListener(phoneNumberTracker)
        passEditText.removeTextChangedListener(passwordTracker)
        KeyboardLayoutRegistry.INSTANCE.unsubscribe(view as ViewGroup)
        super.onDestroyView()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-sends the current keyboard state so the logo size and bias follow the new
        // configuration.
        KeyboardLayoutRegistry.INSTANCE.dispatchKeyboardState(view as ViewGroup)
    }
    
    /**
     * Storing the login in the arguments keeps it across view recreation, since onViewCreated
     * reads it from there; with null arguments only the visible fields change.
     */
    fun updateLogin(login: String) {
        LoginArgs.putArguments(this.arguments, withCloseButton, login)
        toolbar?.setNavigationIconVisible(withCloseButton)
        setCredentials(login, "")
    }
    
    /**
     * Locks the two text fields and the OAuth buttons together; the continue button is controlled
     * separately by setLoginButtonEnabled.
     */
    override fun setInputLocked(inputBlocked: Boolean) {
        oauthContainer.setEnabled(!inputBlocked)
        loginEditText.setEnabled(!inputBlocked)
        passEditText.setEnabled(!inputBlocked)
    }
    
    override fun showKeyboard() {
        DimensUtils.showKeyboard(loginEditText)
    }
    
    override fun setLoginButtonEnabled(enabled : Boolean) {
        loginButton.setEnabled(enabled)
    }
    
    override fun setProgressVisible(visible : Boolean) {
        if (visible) {
            ViewExtensionsKt2.makeVisible(oauthContainer)
        } else {
            ViewExtensionsKt2.hide(oauthContainer)
        }
    }
    
    /**
     * Cursors are placed at the end of the text, e.g. login "anna" puts the selection at 4; a null
     * password clears the password field.
     */
    override fun setCredentials(login: String, password: String?) {
        loginEditText.setText(login)
        loginEditText.setSelection(login.length)
        if (password != null) {
            passEditText.setText(password)
            passEditText.setSelection(password.length)
        } else {
            passEditText.setText("")
        }
    }
    
    override fun setItems(services: List<AuthSource>) {
        oauthContainer.setOAuthServices(services)
    }
    
    override fun dismiss() {
        ViewExtensionsKt2.makeVisible(incorrectLoginView)
    }
    
    private fun createLoginWatcher() : TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.setLogin(s.toString())
        }
        
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
    
    private fun createPasswordWatcher() : TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onPasswordChanged(s.toString())
        }
        
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
    
    /**
     * Bias 0.5 centers the form and the icon shrinks to the small dimension; the presenter is told
     * before the layout changes.
     */
    protected open fun collapseLogo() {
        presenter.onLogoCollapsing()
        setScreenScale(0.5f)
        val sizePx : Int = smallIconSize
        imageView?.layoutParams?.let {
            it.width = sizePx
            it.height = sizePx
        }
        imageView?.requestLayout()
    }
    
    /**
     * Restores bias 1.0 and the large icon, then scrolls after the next layout pass so the form's
     * new bottom position is used, and informs the presenter last.
     */
    protected open fun expandLogo() {
        setScreenScale(1.0f)
        val sizePx : Int = largeIconSize
        imageView?.layoutParams?.let {
            it.width = sizePx
            it.height = sizePx
        }
        imageView?.requestLayout()

        scrollView?.let {
            it.post { scrollToLoginPassword() }
        }
        presenter.onLogoExpanded()
    }
}
