/*
 * Shows the email-creation screen: a username field with a domain label, a horizontal row of
 * suggestions, an error line, an ads-consent checkbox and a continue button, all driven by an
 * EmailPresenter. createPresenter builds EmailPresenterImpl from the EmailRequiredData that
 * Companion.newArguments puts in the arguments bundle. onViewCreated looks up the views and wires
 * the adapter, focus listener and continue click to the presenter, and only then attaches itself.
 * The presenter pushes state through the EmailView methods and reads input through the two change
 * Observables, and onDestroyView removes the listener and decoration it added.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.auth.ui.VkLoadingButton;

import io.reactivex.Observable;

/**
 * A fragment with simple email input field.
 */
public final class EmailInputFragment extends BasePresenterFragment<EmailPresenter> implements EmailView {

    public static final Companion Companion = new Companion(null);

    private View inputContainer;

    private EditText etUsername;

    private RecyclerView rvSuggests;

    private TextView tvDomain;

    private TextView tvError;

    private View adsContainer;

    private CheckBox cbAds;

    private SuggestAdapter suggestsAdapter;

    /**
     * A single instance is kept so that onDestroyView removes exactly the decoration that
     * onViewCreated added.
     */
    private final SuggestSpacingDecoration suggestsDecoration = new SuggestSpacingDecoration();
    /**
     * requirePresenter is called on each focus change, not when the fragment is constructed.
     */
    private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> requirePresenter().onFocusChanged(hasFocus);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, container, R.layout.vk_auth_email_input);
    }

    @Override
    public EmailPresenter createPresenter(Bundle savedInstanceState) {
        // The key must match the one newArguments writes; checkNotNull throws if the parcelable is
        // absent.
        EmailRequiredData emailRequiredData = getArguments().getParcelable("emailRequiredData");

        Intrinsics.checkNotNull(emailRequiredData);

        return new EmailPresenterImpl(savedInstanceState, emailRequiredData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        etUsername.setOnFocusChangeListener(null);
        rvSuggests.removeItemDecoration(suggestsDecoration);
    }

    @Override
    public void showInputStatus(InputStatus inputStatus) {
        // An error outranks focus, and focus counts only while the input is unlocked: for example,
        // a focused field that also has an error gets ERROR.
        int backgroundRes = InputBackground.DEFAULT;

        if (inputStatus.getError() != null) {
            backgroundRes = InputBackground.ERROR;
        } else if (inputStatus.getHasFocus() && !inputStatus.isLocked()) {
            backgroundRes = InputBackground.FOCUSED;
        }
        inputContainer.setBackgroundResource(backgroundRes);

        TextViewUtils.setTextOrHide(tvError, inputStatus.getError());

        // While locked, the field, container and domain are disabled, and the field and domain are
        // dimmed to 0.4 alpha.
        etUsername.setEnabled(!inputStatus.isLocked());
        inputContainer.setEnabled(!inputStatus.isLocked());
        tvDomain.setEnabled(!inputStatus.isLocked());
        etUsername.setAlpha(!inputStatus.isLocked() ? 1.0F : 0.4F);
        tvDomain.setAlpha(!inputStatus.isLocked() ? 1.0F : 0.4F);
    }

    @Override
    public void hideKeyboard() {
        KeyboardHelper.INSTANCE.hide(etUsername);
    }

    @Override
    public void setAdsChecked(boolean isChecked) {
        cbAds.setChecked(isChecked);
    }

    @Override
    public void setAdsVisible(boolean isVisible) {
        ViewExtensionsKt2.setVisible(adsContainer, isVisible);
    }

    @Override
    public void setContinueButtonEnabled(boolean isEnabled) {
        // The layout may have no continue button, in which case this call does nothing.
        VkLoadingButton continueButton = getContinueButton();
        if (continueButton != null) {
            continueButton.setEnabled(isEnabled);
        }
    }

    /**
     * Toggles the container and button together but leaves the EditText's own enabled state alone.
     */
    @Override
    public void setInputEnabled(boolean isEnabled) {
        inputContainer.setEnabled(isEnabled);
        VkLoadingButton continueButton = getContinueButton();
        if (continueButton != null) {
            continueButton.setEnabled(isEnabled);
        }
    }

    @Override
    public void notifySuggestsChanged() {
        // Rebinds every suggestion, because the adapter reads its items from the presenter.
        suggestsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDomain(String domain) {
        tvDomain.setText(domain);
    }

    @Override
    public void setUsername(String username) {
        etUsername.setText(username);
        // Puts the cursor after the last character; username must not be null.
        etUsername.setSelection(username.length());
    }

    @Override
    public AuthScreen getAnalyticsScreen() {
        return AuthScreen.VK_MAIL_CREATE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inputContainer = view.findViewById(R.id.vk_enter_email_fragment_input_container);
        etUsername = view.findViewById(R.id.vk_enter_email_fragment_username);
        rvSuggests = view.findViewById(R.id.vk_enter_email_fragment_suggests);
        tvDomain = view.findViewById(R.id.vk_enter_email_fragment_domain);
        tvError = view.findViewById(R.id.vk_enter_email_fragment_error);
        adsContainer = view.findViewById(R.id.vk_enter_email_fragment_ads_container);
        cbAds = view.findViewById(R.id.vk_enter_email_fragment_ads_checkbox);

        // The adapter takes the presenter as its data source, so the presenter must already exist
        // here.
        suggestsAdapter = new SuggestAdapter(requirePresenter());

        rvSuggests.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSuggests.setAdapter(suggestsAdapter);
        rvSuggests.addItemDecoration(suggestsDecoration);

        etUsername.setOnFocusChangeListener(focusListener);
        VkLoadingButton continueButton = getContinueButton();
        if (continueButton != null) {
            // The lambda returns Unit because the listener is a Kotlin function type.
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(continueButton, v -> {
                requirePresenter().onContinueClick();
                return Unit.INSTANCE;
            });
        }

        // Attaching comes last so the presenter's first calls find every view, the adapter and the
        // listeners in place.
        requirePresenter().attachView(this);
    }

    @Override
    public Observable<TextLayoutInfo> getUsernameChanges() {
        // Emits on each edit of the username field.
        return TextViewUtils.textChanges(etUsername);
    }

    @Override
    public Observable<Boolean> getAdsCheckedChanges() {
        return CompoundButtonKt.checkedChanges(cbAds);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        /**
         * The bundle is sized for its single entry, under the same key createPresenter reads.
         */
        public Bundle newArguments(EmailRequiredData emailRequiredData) {
            Intrinsics.checkNotNullParameter(emailRequiredData, "emailRequiredData");
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("emailRequiredData", emailRequiredData);
            return bundle;
        }
    }
}
