/*
 * A full-screen password entry screen that passes user actions to a presenter and offers methods
 * the presenter calls to change the UI. onViewCreated looks up every child view, wires the
 * forgot-password, verify-by-phone and next clicks, and hooks a text watcher that sends each edit
 * to the presenter. Only then does it show the keyboard and attach the view to the presenter. The
 * presenter is built from FullscreenPasswordData, which the factory puts into the fragment
 * arguments under the same key createPresenter reads. The watcher is removed in onDestroyView, so
 * it is added and removed once per view.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.vk.auth.ui.VkAuthPasswordView;

public final class FullscreenPasswordFragment extends ImageBaseFragment<PasswordScreenPresenter> implements FullscreenPasswordView {
    /**
     * Builds the argument bundle a new instance of this fragment needs.
     */
    public static final FragmentFactory Companion = new FragmentFactory(null);

    /**
     * This and the other view fields are only set in onViewCreated; calling a view method before
     * then throws an uninitialized-property exception.
     */
    private TextView subtitleView;

    private VkAuthPasswordView passwordContainer;

    private TextView forgetPasswordView;

    private EditText passEditText;

    private TextView errorMessage;

    private View verifyByPhoneView;

    /**
     * Only afterTextChanged does any work: it sends the whole current text to the presenter on
     * every edit, including the setText call in setPassword.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            getPresenter().onPasswordChanged(editable.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(sequence, "s");
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(sequence, "s");
        }
    };

    /**
     * The three click handlers are static and take the fragment explicitly; the lambdas in
     * onViewCreated pass this.
     */
    private static final void onForgetPasswordClick(FullscreenPasswordFragment fullscreenPasswordFragment, View view) {
        Intrinsics.checkNotNullParameter(fullscreenPasswordFragment, "this$0");
        fullscreenPasswordFragment.getPresenter().onForgetPassword();
    }

    private static final void onVerifyByPhoneClick(FullscreenPasswordFragment fullscreenPasswordFragment, View view) {
        Intrinsics.checkNotNullParameter(fullscreenPasswordFragment, "this$0");
        fullscreenPasswordFragment.getPresenter().onVerifyByPhone();
    }

    private static final void onNextClick(FullscreenPasswordFragment fullscreenPasswordFragment, View view) {
        Intrinsics.checkNotNullParameter(fullscreenPasswordFragment, "this$0");
        fullscreenPasswordFragment.getPresenter().onNextClick();
    }

    @Override
    public void showSubtitle(String publicLogin) {
        Intrinsics.checkNotNullParameter(publicLogin, "publicLogin");
        // The login is formatted into the subtitle string, then located so only that part gets
        // colored.
        String string = getString(AuthStrings.subtitlePrefix, publicLogin);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_au\u2026itle_prefix, publicLogin)");
        // Finds the first case-sensitive match. For example, if the login "ann" starts at index
        // 19, the span covers 19 to 22.
        int indexOfText = StringsKt.indexOf(string, publicLogin, 0, false);
        int length = publicLogin.length() + indexOfText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The color comes from a theme attribute looked up in the current context, so it follows
        // the active theme.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeTints.resolveThemeColor(requireContext, ResourceIds.highlightColorAttr)), indexOfText, length, 33);
        TextView textView = this.subtitleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitle");
            textView = null;
        }
        textView.setText(spannableStringBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without a parent container.
        return inflateLayout(layoutInflater, null, AuthLayouts.fullscreenPassword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EditText editText = this.passEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passEditText");
            editText = null;
        }
        // Removes the watcher added in onViewCreated, so a torn-down view no longer sends text to
        // the presenter.
        editText.removeTextChangedListener(this.textWatcher);
    }

    @Override
    public FullscreenPasswordPresenter createPresenter(Bundle bundle) {
        // Reads the same key that FragmentFactory.newInstance writes; arguments must be set first,
        // since requireArguments throws otherwise.
        return new FullscreenPasswordPresenter((FullscreenPasswordData) requireArguments().getParcelable("FULLSCREEN_PASSWORD_DATA"));
    }

    @Override
    public void showPasswordError() {
        VkAuthPasswordView vkAuthPasswordView = this.passwordContainer;
        TextView textView = null;
        if (vkAuthPasswordView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordContainer");
            vkAuthPasswordView = null;
        }
        // The error look is two parts: an error background on the password container and a visible
        // message. hidePasswordError undoes both.
        vkAuthPasswordView.setPasswordBackgroundId(AuthDrawables.passwordErrorBackground);
        TextView textView2 = this.errorMessage;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessage");
        } else {
            textView = textView2;
        }
        ViewExtensionsKt2.makeVisible(textView);
    }

    @Override
    public AuthScreen getTrackingScreen() {
        return AuthScreen.AUTH_PASSWORD;
    }

    @Override
    public void setInteractionLocked(boolean disabled) {
        // The next button may be missing from the layout, so a null is skipped.
        View nextButton = getNextButton();
        if (nextButton != null) {
            nextButton.setEnabled(!disabled);
        }
    }

    @Override
    public void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        EditText editText = this.passEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passEditText");
            editText = null;
        }
        editText.setText(password);
    }

    @Override
    public void showVerifyByPhone() {
        TextView textView;
        View view = this.verifyByPhoneView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyByPhone");
            view = null;
        }
        // Shows the phone option and switches the forgot-password link to different text.
        ViewExtensionsKt2.makeVisible(view);
        TextView textView2 = this.forgetPasswordView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPassword");
            textView = null;
        } else {
            textView = textView2;
        }
        textView.setText(AuthStrings.forgetPasswordText);
    }

    @Override
    public void hidePasswordError() {
        VkAuthPasswordView vkAuthPasswordView = this.passwordContainer;
        TextView textView = null;
        if (vkAuthPasswordView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordContainer");
            vkAuthPasswordView = null;
        }
        // A null background id clears the error background set by showPasswordError.
        vkAuthPasswordView.setPasswordBackgroundId(null);
        TextView textView2 = this.errorMessage;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessage");
        } else {
            textView = textView2;
        }
        ViewExtensionsKt2.hide(textView);
    }

    @Override
    public void goBack() {
        // Does nothing when the fragment is not attached to an activity.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every view is bound before the presenter is attached at the end, so presenter callbacks
        // made during attachView find the fields set.
        View findViewById = view.findViewById(AuthIds.sub_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.sub_title)");
        this.subtitleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(AuthIds.password_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.password_container)");
        this.passwordContainer = (VkAuthPasswordView) findViewById2;
        View findViewById3 = view.findViewById(AuthIds.forget_password);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.f\u2026password_forget_password)");
        TextView textView = (TextView) findViewById3;
        this.forgetPasswordView = textView;
        EditText editText = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forgetPassword");
            textView = null;
        }
        // Each listener only forwards to the presenter; the screen holds no logic of its own.
        textView.setOnClickListener(clicked -> onForgetPasswordClick(this, clicked));
        View findViewById4 = view.findViewById(AuthIds.vk_password);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.vk_password)");
        EditText editText2 = (EditText) findViewById4;
        this.passEditText = editText2;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passEditText");
            editText2 = null;
        }
        // Added once per view creation; onDestroyView removes this same watcher instance.
        editText2.addTextChangedListener(this.textWatcher);
        View findViewById5 = view.findViewById(AuthIds.error_message);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.error_message)");
        this.errorMessage = (TextView) findViewById5;
        View findViewById6 = view.findViewById(AuthIds.verify_by_phone);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.verify_by_phone)");
        this.verifyByPhoneView = findViewById6;
        if (findViewById6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyByPhone");
            findViewById6 = null;
        }
        findViewById6.setOnClickListener(clicked -> onVerifyByPhoneClick(this, clicked));
        View nextButton = getNextButton();
        if (nextButton != null) {
            // Skipped when the layout has no next button.
            nextButton.setOnClickListener(clicked -> onNextClick(this, clicked));
        }
        EditText editText3 = this.passEditText;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passEditText");
        } else {
            editText = editText3;
        }
        // Focuses the password field and opens the keyboard as soon as the view appears.
        DimensUtils.showKeyboard(editText);
        // Comes last, after all views and listeners are ready.
        getPresenter().attachView(this);
    }

    @Override
    public void updateLoading(boolean isLoading) {
        View nextButton = getNextButton();
        if (nextButton != null) {
            boolean enabled = false;
            // Next is enabled only when nothing is loading and the presenter reports active. For
            // example, isLoading false with an inactive presenter still disables it.
            if (!isLoading && getPresenter().isActive()) {
                enabled = true;
            }
            nextButton.setEnabled(enabled);
        }
        View view = this.verifyByPhoneView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyByPhone");
            view = null;
        }
        // Verify-by-phone depends only on loading, not on the presenter state.
        view.setEnabled(!isLoading);
    }

    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle newInstance(FullscreenPasswordData fullscreenPasswordData) {
            Intrinsics.checkNotNullParameter(fullscreenPasswordData, "data");
            // Sized for its single entry.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("FULLSCREEN_PASSWORD_DATA", fullscreenPasswordData);
            return bundle;
        }
    }
}
