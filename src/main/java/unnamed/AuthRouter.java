/*
 * Routes the screens of a sign-up and account auth flow. Most public callbacks first report the
 * screen to AuthFlowRouter.instance, usually with the items from getCurrentItems, then call a
 * protected hook that builds a BaseRouter.Step and hands it to navigate. Each build method pairs a
 * new fragment with its argument Bundle and a tag such as VALIDATE or ENTER_PHONE, so overriding
 * one builder swaps what a step shows. Hooks named handle* and onBanned forward to BaseRouter
 * through super. A few callbacks only show a Toast or return a fixed value.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;
import com.vk.auth.verification.base.CodeState;
import com.vk.superapp.core.api.models.BanInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vk.auth.DefaultAuthActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AuthRouter extends BaseRouter implements AuthView {
    
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Always returns false, whatever result is; sid must still be non-null or
     * checkNotNullParameter throws.
     */
    @Override
    public boolean confirmAction(boolean result, String sid) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        return false;
    }

    @Override
    public void hideProgress() {
        
		// Shows a long "Not supported" Toast on the activity; no progress state is changed.
		Toast.makeText(getActivity(), "Not supported", Toast.LENGTH_LONG).show();
    }


    /**
     * Uses the VALIDATE tag, the same tag as the other validation steps, with arguments built from
     * email.
     */
    protected BaseRouter.Step buildEmailValidation(String email) {
        return new BaseRouter.Step(new CloseOnSuccessFragment(), "VALIDATE", CloseOnSuccessFragment.Companion.newInstance(email), false, false, false, 56, null);
    }

    protected BaseRouter.Step buildSignUpValidation(VerificationChallenge signUpValidationData) {
        Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
        Fragment emailVerifyFragment = new RegistrationEmailVerifyFragment();
        return new BaseRouter.Step(emailVerifyFragment, "VALIDATE", RegistrationEmailVerifyFragment.COMPANION.newInstance(signUpValidationData, signUpValidationData.getSid()), false, false, false, 56, null);
    }

    protected BaseRouter.Step buildPasswordEntry(boolean checkPassword) {
        return new BaseRouter.Step(new SignUpPasswordFragment(), "ENTER_PASSWORD", SignUpPasswordFragment.Companion.newInstance(checkPassword), false, false, false, 56, null);
    }

    protected BaseRouter.Step buildPhoneEntry(String phone, Country country, String sid, VkAuthMetaInfo vkAuthMetaInfo) {
        Fragment enterPhoneFragment = new EnterPhoneFragment();
        // Only phone, country and sid go into the fragment arguments, wrapped in
        // AuthResult4.TokenResult; vkAuthMetaInfo plays no part in the step.
        return new BaseRouter.Step(enterPhoneFragment, "ENTER_PHONE", EnterPhoneFragment.Companion.newInstance(new AuthResult4.TokenResult(phone, country, sid)), false, false, false, 56, null);
    }

    protected BaseRouter.Step buildProfileEntry(EnterProfileScreenData screenData) {
        Intrinsics.checkNotNullParameter(screenData, "screenData");
        Fragment enterProfileFragment = new EnterProfileFragment();
        Bundle args2 = EnterProfileFragment.Companion.newInstance(screenData);
        return new BaseRouter.Step(enterProfileFragment, "ENTER_PROFILE", args2, false, false, false, 56, null);
    }

    protected BaseRouter.Step buildExistingProfile(ExistingProfileScreenData data) {
        BaseAuthFragment existingProfileFragment;
        Intrinsics.checkNotNullParameter(data, "data");
        // Arguments are built once through BaseAuthFragment, so whichever fragment is chosen below
        // receives the same Bundle.
        Bundle args = BaseAuthFragment.Companion.newInstance(data);
        // A data object asking for a password gets ExistingAccountFragment; otherwise
        // ExistingProfileFragment is used.
        if (data.isAskPassword()) {
            existingProfileFragment = new ExistingAccountFragment();
        } else {
            existingProfileFragment = new ExistingProfileFragment();
        }
        return new BaseRouter.Step(existingProfileFragment, "EXISTING_PROFILE", args, false, false, false, 56, null);
    }

    @Override
    public final void setLoading(boolean result) {
        AuthFlowRouter instance = AuthFlowRouter.instance;
        ArrayList<QueueItem> currentItems = getCurrentItems();
        // result selects both the reported password screen and the checkPassword flag of the step:
        // for example, true reports showRegistrationPasswordAdd and then opens
        // SignUpPasswordFragment with checkPassword true.
        if (result) {
            instance.showRegistrationPasswordAdd(currentItems);
        } else {
            instance.showRegistrationPassword(currentItems);
        }
        showPasswordScreen(result);
    }

    protected BaseRouter.Step buildLibVerifyValidation(LibverifyScreenData.SignUp data) {
	    Intrinsics.checkNotNullParameter(data, "data");
		Fragment libVerifyFragment = new LibVerifyFragment();
		return new BaseRouter.Step(libVerifyFragment, "VALIDATE", LibVerifyFragment.Companion.newInstance(getActivity(), data), false, false, false, 56, null);
	}

    @Override
    public final void openEnterPhone(String phone, Country country, String sid, VkAuthMetaInfo metaInfo) {
        // Only a non-null metaInfo with a non-null external OAuth service selects the OAuth phone
        // report; a null metaInfo falls to the plain one. Neither report gets the current items.
        if ((metaInfo != null ? metaInfo.getExternalOauthService() : null) != null) {
            AuthFlowRouter.instance.showOauthRegistrationPhone();
        } else {
            AuthFlowRouter.instance.showRegistrationPhone();
        }
        showPhoneScreen(phone, country, sid, metaInfo);
    }

    protected BaseRouter.Step buildSignUpHashedValidation(VerificationChallenge signUpValidationData) {
        Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
        // The initial CodeState comes from the challenge's choice; PhoneVerifyFragment then
        // receives it together with the challenge and its sid.
        CodeState codeState = ScreenStateBuilder.buildChain$default(ScreenStateBuilder.INSTANCE, signUpValidationData.getChoice(), null, 2, null);
        return new BaseRouter.Step(new PhoneVerifyFragment(), "VALIDATE", PhoneVerifyFragment.FACTORY.newInstance(signUpValidationData, signUpValidationData.getSid(), codeState), false, false, false, 56, null);
    }

    // Items come from the current fragment, or from the host activity when the fragment has none
    protected final ArrayList<QueueItem> getCurrentItems() {
        Fragment currentFragment = getCurrentFragment();

        // A fragment that is not an ItemsProvider2, including no fragment at all, yields null
        // here, which sends the lookup to the activity.
        ItemsProvider2 itemsProvider2 = currentFragment instanceof ItemsProvider2 ? (ItemsProvider2) currentFragment : null;

	    List<Pair<ListItem.Key, Function0<String>>> itemsProvider = itemsProvider2 != null ? itemsProvider2.getItems() : null;

	    // The activity is consulted only when the fragment gave no list; an empty list from the
	    // fragment is kept as it is.
	    if(itemsProvider == null) {

			FragmentActivity activity = getActivity();

			DefaultAuthActivity defaultAuthActivity = activity instanceof DefaultAuthActivity ? (DefaultAuthActivity) activity : null;

			itemsProvider = defaultAuthActivity != null ? defaultAuthActivity.getItems() : null;
		}

        // Whatever list was found, or null when neither source had one, goes to
        // QueueUtils.toQueue.
        return QueueUtils.toQueue(itemsProvider);
    }

    @Override
    public final void showError(String latestEnteredEmail) {
        // Opens the email validation step for the last email entered; unlike most callbacks, no
        // screen is reported first.
        onEmailValidation(latestEnteredEmail);
    }
	
	protected void onBanned(BanInfo banInfo) {
		Intrinsics.checkNotNullParameter(banInfo, "banInfo");
		// Goes to the base onBanInfo directly, because this class's final onBanInfo would report
		// the screen again and call back here.
		super.onBanInfo(banInfo);
	}

	protected void onSignUpValidation(VerificationChallenge signUpValidationData) {
		Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
		navigate(buildSignUpValidation(signUpValidationData));
	}

    @Override
    public void showCodeScreen(VkAuthProfileInfo authProfileInfo, String phone, String restrictedSubject) {
		Intrinsics.checkNotNullParameter(authProfileInfo, "authProfileInfo");
		Intrinsics.checkNotNullParameter(phone, "phone");
		Intrinsics.checkNotNullParameter(restrictedSubject, "restrictedSubject");

		// The observer marks the shown screen as HAVE_ACCOUNT_SUPPORT; the launcher takes the
		// phone and shows itself on the activity.
		ScreenLifecycleObserver observer = new ScreenLifecycleObserver(AuthScreen.HAVE_ACCOUNT_SUPPORT,true);
		new CodeScreenLauncher(phone, observer).show(getActivity());
	}
	
	protected void onEmailValidation(String latestEnteredEmail) {
		navigate(buildEmailValidation(latestEnteredEmail));
	}

    protected void handleRestore(RestoreReason restoreReason) {
		Intrinsics.checkNotNullParameter(restoreReason, "restoreReason");
		// Calls the base onRestore, bypassing the final override below, which reports the screen
		// and then calls this hook.
		super.onRestore(restoreReason);
	}

	@Override
	public final void addListener(VerificationChallenge signUpValidationData) {
		Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
		// Reports the email verify screen before navigating to the RegistrationEmailVerifyFragment
		// step.
		AuthFlowRouter.instance.showRegistrationEmailVerify(getCurrentItems());
		onSignUpValidation(signUpValidationData);
	}

	@Override
	public final void onBanInfo(BanInfo banInfo) {
		Intrinsics.checkNotNullParameter(banInfo, "banInfo");
		AuthFlowRouter.instance.showBannedAccount(getCurrentItems());
		onBanned(banInfo);
	}

	protected void showPasswordScreen(boolean checkPassword) {
		navigate(buildPasswordEntry(checkPassword));
	}

    protected void showPhoneScreen(String phone, Country country, String sid, VkAuthMetaInfo metaInfo) {
		navigate(buildPhoneEntry(phone, country, sid, metaInfo));
	}

    protected void showProfileScreen(EnterProfileScreenData screenData) {
		Intrinsics.checkNotNullParameter(screenData, "screenData");
		navigate(buildProfileEntry(screenData));
	}

	@Override
	public void openFragment(Fragment fragment, int requestCode, boolean saveToBackStack) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");

		// The given fragment is never attached; only a long "Not supported" Toast appears.
		Toast.makeText(getActivity(), "Not supported", Toast.LENGTH_LONG).show();
	}
	
	protected void showSignUpValidation(VerificationChallenge signUpValidationData) {
		Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
		navigate(buildSignUpHashedValidation(signUpValidationData));
	}

	@Override
	public final void showBanner(LibverifyScreenData.SignUp data) {
		Intrinsics.checkNotNullParameter(data, "data");
		// handleLibVerify returns navigate's result, so the screen is reported only after a
		// successful navigation; on failure only a Toast appears.
		if (!handleLibVerify(data)) {
			Toast.makeText(getActivity(), "LibVerify validation is not supported", Toast.LENGTH_LONG).show();
		} else {
			AuthFlowRouter.instance.showRegistrationPhoneVerifyLib(getCurrentItems());
		}
	}

    protected void showExistingProfile(ExistingProfileScreenData data) {
		Intrinsics.checkNotNullParameter(data, "data");
		navigate(buildExistingProfile(data));
	}

    @Override
    public final void showUserInfo(AnalyticsEvent2 validatePhoneData) {
		Intrinsics.checkNotNullParameter(validatePhoneData, "validatePhoneData");
		LibverifyScreenData.SignUp libverifyData = validatePhoneData.getLibVerifyData();

		// Libverify data, when present, wins; otherwise the verification challenge takes the
		// hashed code path through removeListener, which reports and navigates.
		if (libverifyData != null) {
			showBanner(libverifyData);
		} else {
			removeListener(validatePhoneData.getVerificationChallenge());
		}
	}

	@Override
	public final void onSupport(SupportReason supportReason) {
		Intrinsics.checkNotNullParameter(supportReason, "supportReason");
		AuthFlowRouter.instance.showContactingSupport();
		// External reasons open a link made by SupportReason.Companion.create() through the links
		// bridge instead of navigating; others go to the base onSupport through handleSupport.
		if (supportReason.isExternal()) {
			ServiceRegistry.getLinksBridge().open(getActivity(), SupportReason.Companion.create());
		} else {
			handleSupport(supportReason);
		}
	}

	@Override
	public final void showDialog(EnterProfileScreenData screenData) {
		Intrinsics.checkNotNullParameter(screenData, "screenData");
		// Additional sign-up selects the "Add" variant of the report; both variants open the same
		// profile step.
		if (screenData.isAdditionalSignUp()) {
			AuthFlowRouter.instance.showRegistrationInfoAboutYourselfAdd(getCurrentItems());
		} else {
			AuthFlowRouter.instance.showRegistrationInfoAboutYourself(getCurrentItems());
		}
		showProfileScreen(screenData);
	}

	@Override
	public final void removeListener(VerificationChallenge signUpValidationData) {
		Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
		AuthFlowRouter.instance.showRegistrationPhoneVerify(getCurrentItems());
		showSignUpValidation(signUpValidationData);
	}

	public AuthRouter(FragmentActivity activity, FragmentManager fragmentManager, int remnantDialogsContainerId) {
		super(activity, fragmentManager, remnantDialogsContainerId);
		// The checks run after super because the super call must be the first statement.
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
	}

    protected boolean handleLibVerify(LibverifyScreenData.SignUp data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Returns whether navigate accepted the LibVerifyFragment step, which showBanner uses to
        // choose between reporting and a Toast.
        return navigate(buildLibVerifyValidation(data));
    }

    protected void handleAuthResult(String str, TokenInfo tokenInfo) {
        // Uses super to reach the base onAuth, skipping the final onAuth below that calls this
        // hook.
        super.onAuth(str, tokenInfo);
    }

    protected void handleSupport(SupportReason supportReason) {
	    Intrinsics.checkNotNullParameter(supportReason, "supportReason");
	    super.onSupport(supportReason);
    }

    @Override
    public final void showSnackbar(ExistingProfileScreenData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A password prompt reports the existent account screen; without one, the no-password
        // variant is reported before the same showExistingProfile call.
        if (data.isAskPassword()) {
            AuthFlowRouter.instance.showRegistrationExistentAccount(getCurrentItems());
        } else {
            AuthFlowRouter.instance.showRegistrationExistentAccountNoPassword(getCurrentItems());
        }
        showExistingProfile(data);
    }

    @Override
    public final void onRestore(RestoreReason restoreReason) {
        Intrinsics.checkNotNullParameter(restoreReason, "restoreReason");
        AuthFlowRouter.instance.showRestoreAccount(getCurrentItems());
        handleRestore(restoreReason);
    }

	@Override
	public final void onAuth(String log, TokenInfo event) {
		// Reports the passport restore screen with the current items, then passes log and event
		// unchanged to the base onAuth.
		AuthFlowRouter.instance.showPassportRestore(getCurrentItems());
		handleAuthResult(log, event);
	}
}
