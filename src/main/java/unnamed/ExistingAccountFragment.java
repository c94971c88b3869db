/*
 * Fragment for signing in with an existing account. initPresenter fills the avatar, name and login
 * button label from the profile data. initViews wires the password field, the forgot-password link
 * and the incorrect-login reset action to the presenter, registers a keyboard listener that
 * scrolls the login button into view, and posts a request to focus the password field.
 * beforeDestroyView undoes the registrations made in initViews, so it must run only after
 * initViews has set the fields it uses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.vk.auth.ui.VkAuthIncorrectLoginView;
import com.vk.auth.ui.VkAuthPasswordView;

public class ExistingAccountFragment extends BaseAuthFragment {
    private VkAuthIncorrectLoginView incorrectLoginView;
    private EditText passEditText;
    /**
     * The same instance is added in initViews and removed in beforeDestroyView, so it must be kept
     * here between the two calls.
     */
    private ViewPostRunner keyboardObserver;
    private boolean showKeyboard = true;
    private int layoutResId = AuthLayouts.existingAccount;

    /**
     * Only afterTextChanged does work: after each edit it sends the full current text to the
     * presenter, and this includes text set by fillPassword.
     */
    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(sequence, "s");
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(sequence, "s");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            ExistingAccountFragment this_ = ExistingAccountFragment.this;
            this_.getPresenter().onPasswordChanged(editable.toString());
        }
    };

    /**
     * value stays null only when password is null, so a null password clears the field instead of
     * leaving old text. Otherwise the cursor moves to the end; for example "abc" puts the
     * selection at 3.
     */
    @Override
    public void fillPassword(String login, String password) {
        Intrinsics.checkNotNullParameter(login, "login");
        Unit value = null;
        if (password != null) {
            passEditText.setText(password);
            passEditText.setSelection(password.length());
            value = Unit.INSTANCE;
        }
        if (value == null) {
            passEditText.setText("");
        }
    }

    /**
     * Called from the message posted in initViews, so passEditText is already assigned when the
     * keyboard is requested.
     */
    private static final void focusPasswordField(ExistingAccountFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DimensUtils.showKeyboard(fragment.passEditText);
    }

    /**
     * Both the listener and the watcher must be the same objects added in initViews, or the
     * removals have no effect.
     */
    @Override
    protected void beforeDestroyView() {
        ExistingAccountFragment this_ = this;
        KeyboardObserver.removeListener(this_.keyboardObserver);
        this_.passEditText.removeTextChangedListener(this_.passwordWatcher);
    }

    @Override
    protected void initPresenter() {
        ExistingAccountFragment this_ = this;
        IconShadowRenderer iconRender = IconShadowRenderer.INSTANCE;
        Context ctx = this_.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        // Mask 6 sets bits 1 and 2, so the two arguments after ctx fall back to their Kotlin
        // defaults and the 0 and null passed here are ignored.
        AvatarView.ImageParams params = IconShadowRenderer.buildStyle$default(iconRender, ctx, 0, null, 6, null);
        this_.getAvatarController().load(this_.getData().getAuthProfileInfo().getAvatar(), params);
        this_.getNameView().setText(this_.getData().getAuthProfileInfo().getFullName());
        // The button label is the loginWithAccount string formatted with the profile's full name.
        this_.getLoginButton().setText(this_.getString(AuthStrings.loginWithAccount, this_.getData().getAuthProfileInfo().getFullName()));
    }

    @Override
    public void hideIncorrectLoginView() {
        ExistingAccountFragment this_ = this;
        ViewExtensionsKt2.makeVisible(this_.incorrectLoginView);
    }

    @Override
    public AnalyticsEvent getScreenType() {
        return AnalyticsEvent.REGISTRATION_EXISTENT_ACCOUNT;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExistingAccountFragment this_ = this;
        NestedScrollView scrollView = (NestedScrollView) view.findViewById(AuthIds.scroll_view);
        this_.setScrollView(scrollView);
        VkAuthPasswordView passwordEditText = (VkAuthPasswordView) view.findViewById(AuthIds.password_container);
        Intrinsics.checkNotNullExpressionValue(passwordEditText, "view.findViewById(R.id.password_container)");
        View forgetPassword = view.findViewById(AuthIds.forget_password);
        Intrinsics.checkNotNullExpressionValue(forgetPassword, "view.findViewById(R.id.e…fragment_forget_password)");
        // The forgot-password link and the incorrect-login reset action both end in the
        // presenter's onForgetPasswordClick.
        Function1 click = new Function1() {
            @Override
            public Object invoke(Object it) {
                this_.getPresenter().onForgetPasswordClick();
                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt2.setClickListenerWithDefaultDelay(forgetPassword, click);
        View passVk = view.findViewById(AuthIds.vk_password);
        Intrinsics.checkNotNullExpressionValue(passVk, "view.findViewById(R.id.vk_password)");
        this_.passEditText = (EditText) passVk;
        passEditText.addTextChangedListener(this_.passwordWatcher);
        View incorrectLoginView = view.findViewById(AuthIds.incorrect_login_view);
        Intrinsics.checkNotNullExpressionValue(incorrectLoginView, "view.findViewById(R.id.incorrect_login_view)");
        Object obj = incorrectLoginView;
        this_.incorrectLoginView = (VkAuthIncorrectLoginView) incorrectLoginView;
        Function0 reset = (Function0) new Function0() {
            @Override
            public Object invoke() {
                this_.getPresenter().onForgetPasswordClick();
                return Unit.INSTANCE;
            }
        };
        VkAuthIncorrectLoginView incorrectLoginView2 = (VkAuthIncorrectLoginView) obj;
        incorrectLoginView2.setResetClickListener(reset);
        // Scrolls the login button into view; yields null when there is no scroll view
        Function0 scroll = (Function0) new Function0() {
            @Override
            public Object invoke() {
                NestedScrollView scrollView = this_.getScrollView();
                if (scrollView != null) {
                    scrollView.scrollTo(0, this_.getLoginButton().getBottom());
                    return Unit.INSTANCE;
                }
                return null;
            }
        };
        // The scroll view is read once here, so the runner keeps whatever setScrollView stored
        // above, which may be null when scroll_view is absent.
        this_.keyboardObserver = new ViewPostRunner(this_.getScrollView(), scroll);
        KeyboardObserver.addListener(this_.keyboardObserver);
        // Focusing is posted rather than done now, so the keyboard request runs only after this
        // setup pass has finished and passEditText is set.
        view.post(() -> {
            focusPasswordField(this_);
        });
    }

    @Override
    public void setPasswordEnabled(boolean z) {
        ExistingAccountFragment this_ = this;
        this_.passEditText.setEnabled(!z);
    }
}
