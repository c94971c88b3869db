/*
 * Turns each auth-flow event into a screen change. Each listener callback logs a debug line tagged
 * with LOG_TAG. Where the event carries data, the callback first stores it in the shared sign-up
 * data from authConfig. It then asks authConfig's router, or its flow for additional sign-up, to
 * open the screen. onStateChanged is the one asynchronous path: it loads saved users off the main
 * thread and hands the list to UsersLoadedCallback. That callback chooses between
 * OpenLandingAction and ExchangeUsersAction. Both actions take their log tag from this class's
 * companion.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.auth.DefaultAuthActivity;
import com.vk.core.extensions.RxExtKt;

public class AuthScreenOpenerDelegate implements PlayerEventListener {
    /**
     * OpenLandingAction and ExchangeUsersAction reach the log tag through this companion, via
     * getCompanionLogTag.
     */
    public static final Companion companion = new Companion(null);
    private static final String LOG_TAG = "[AuthScreenOpenerDelegate]";
    private final DefaultAuthActivity activity;
    private final SignUpComponent authConfig;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        protected final String getLogTag() {
            return AuthScreenOpenerDelegate.getLogTag();
        }
    }

    /**
     * Both arguments must be non-null. The activity is used only as the context handed to
     * observeSavedUsers in onStateChanged.
     */
    public AuthScreenOpenerDelegate(DefaultAuthActivity defaultAuthActivity, SignUpComponent signUpComponent) {
        Intrinsics.checkNotNullParameter(defaultAuthActivity, "activity");
        Intrinsics.checkNotNullParameter(signUpComponent, "authConfig");
        this.activity = defaultAuthActivity;
        this.authConfig = signUpComponent;
    }

    protected static final String getCompanionLogTag() {
        return companion.getLogTag();
    }

    public static final String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public void onPlayerState(BanData banData) {
        Intrinsics.checkNotNullParameter(banData, "banData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open banned page");
        // The ban info goes into the sign-up data before the router call. The banned screen
        // receives only the ban details, which come from a separate getter.
        this.authConfig.getSignUpData().setData(banData.getBanInfo());
        this.authConfig.getRouter().showBanned(banData.getBanDetails());
    }

    @Override
    public void onError(String str) {
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open validate access");
        // The string is not null-checked and is passed as is to showValidateAccess.
        this.authConfig.getRouter().showValidateAccess(str);
    }

    @Override
    public void onProgress(EmailValidation.Data validateEmailData) {
        Intrinsics.checkNotNullParameter(validateEmailData, "validateEmailData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open validate email");
        this.authConfig.getRouter().showEmailValidation(validateEmailData);
    }

    @Override
    public void onMetadata(AdditionalSignUpData additionalSignUpData) {
        Intrinsics.checkNotNullParameter(additionalSignUpData, "additionalSignUpData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open additional sign up, " + additionalSignUpData.getSource());
        // The sign-up data is updated before the additional sign-up screen opens. This path goes
        // through getFlow rather than getRouter, and it creates a new AuthFlowHandler on every
        // call.
        this.authConfig.getSignUpData().setData(additionalSignUpData.getSignUpData());
        this.authConfig.getFlow().showAdditionalSignUp(additionalSignUpData.getSource(), additionalSignUpData.getPayload(), additionalSignUpData.getType(), AuthFlowHandler.Companion.create());
    }

    @Override
    public void onQueue(ValidatePhoneData validatePhoneData) {
        Intrinsics.checkNotNullParameter(validatePhoneData, "validatePhoneData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        // The log records only whether libverify screen data is present, not its contents.
        vkLogger.logDebug(LOG_TAG + " open validate phone, libverify=" + (validatePhoneData.getLibverify() != null) + ", meta=" + validatePhoneData.getMeta());
        // The meta is stored in both branches below, before either screen is chosen.
        this.authConfig.getSignUpData().setData(validatePhoneData.getMeta());
        AuthView router = this.authConfig.getRouter();
        Libverify.ScreenData libverify = validatePhoneData.getLibverify();
        // Libverify screen data wins when it is present. Plain phone validation with the phone
        // number is shown only when it is null.
        if (libverify != null) {
            router.showBanner(libverify);
        } else {
            router.showPhoneValidation(validatePhoneData.getPhone());
        }
    }

    @Override
    public void onStateChanged(boolean z, boolean z2) {
        // The first flag decides whether the auth screen is opened after the users are handled.
        AuthView authView = this.authConfig.getRouter();
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AccountProvider accountProvider = serviceLocator.getAccountProvider();
        AuthLibListener authLibListener = serviceLocator.getAuthLibListener();
        // Both actions are built up front so that either the async callback or the fallback below
        // can run the one that fits.
        Function0 openLandingAction = new OpenLandingAction(authLibListener, authView);
        ExchangeUsersAction exchangeUsersAction = new ExchangeUsersAction(authLibListener, authView);
        // With an account provider, saved users load on the io scheduler and arrive on the main
        // thread. UsersLoadedCallback then opens the landing for an empty or null list, or the
        // exchange for a non-empty one. The return keeps the fallback from also running.
        if (accountProvider != null) {
            RxStream users = accountProvider.observeSavedUsers(this.activity).observeOn(SchedulersHelper.mainThread()).subscribeOn(Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(users, "store.loadUsersAsync(act\u2026scribeOn(Schedulers.io())");
            RxExtKt.subscribeWithLogging(users, new UsersLoadedCallback(openLandingAction, exchangeUsersAction, z, authView));
            return;
        }
        // Without an account provider, the landing always opens, with the same optional
        // auth-screen step as the callback.
        openLandingAction.invoke();
        if (z) {
            // The null and 2 are Kotlin default-argument filler, so the omitted parameter takes
            // its declared default.
            AuthRouter.Companion.show(authView, true, null, 2, null);
        }
    }

    @Override
    public void onSeek(EmailChallenge emailRequiredData) {
        Intrinsics.checkNotNullParameter(emailRequiredData, "emailRequiredData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        // joinToString$default with mask 63 leaves all six optional arguments at their defaults,
        // so the domains are joined with ", ". For example, the list [a, b] logs as "a, b".
        vkLogger.logDebug(LOG_TAG + " open email required, domains=" + CollectionsKt.joinToString$default(emailRequiredData.getDomains(), null, null, null, 0, null, null, 63, null) + ", domain=" + emailRequiredData.getDomain() + ", username=" + emailRequiredData.getUsername() + ", ads=" + emailRequiredData.getAds());
        this.authConfig.getSignUpData().setData(emailRequiredData.getData());
        this.authConfig.getRouter().showEmailRequired(emailRequiredData);
    }

    @Override
    public void onIndex(int i) {
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open login confirmation");
        // The int is forwarded unchanged to the login confirmation screen.
        this.authConfig.getRouter().showLoginConfirmation(i);
    }

    @Override
    public void onTrack(AccountNavigationInfo validationData) {
        Intrinsics.checkNotNullParameter(validationData, "validationData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open validation, " + validationData);
        AuthRouter router = this.authConfig.getRouter();
        // Only the SMS and challenge subtypes open a screen. Any other subtype is just logged.
        if (validationData instanceof AccountNavigationInfo.SmsValidation) {
            router.showSmsValidation(validationData.getDomain(), validationData.getPhone());
        } else if (validationData instanceof AccountNavigationInfo.ChallengeValidation) {
            // The first argument is passed as null. The flags become a screen-state chain through
            // buildChain, with its second argument left at its default.
            router.showChallenge(null, ((AccountNavigationInfo.ChallengeValidation) validationData).getState(), validationData.getDomain(), validationData.getPhone(), ScreenStateBuilder.buildChain$default(ScreenStateBuilder.instance, validationData.getFlags(), null, 2, null));
        }
    }

    @Override
    public void onVolume(PassportRouterInfo passportData) {
        Intrinsics.checkNotNullParameter(passportData, "passportData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open passport");
        // The auth meta info is stored before the passport screen opens with the token and
        // credentials.
        this.authConfig.getSignUpData().setData(passportData.getAuthMetaInfo());
        this.authConfig.getRouter().showPassport(passportData.getAccessToken(), passportData.getCredentials());
    }

    @Override
    public void onRepeat(ExtendTokenData extendTokenData) {
        Intrinsics.checkNotNullParameter(extendTokenData, "extendTokenData");
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(LOG_TAG + " open extendToken, " + extendTokenData);
        // Both checks compare against singleton instances. Any other ExtendTokenData value is only
        // logged.
        if (Intrinsics.areEqual(extendTokenData, ExtendTokenData.ShowAuth.INSTANCE)) {
            AuthRouter.Companion.show(this.authConfig.getRouter(), true, null, 2, null);
        } else if (Intrinsics.areEqual(extendTokenData, ExtendTokenData.Skip.INSTANCE)) {
            // For Skip, the sign-up data is marked skipped before the new entry opens. Mask 15
            // leaves all four optional arguments at their defaults.
            this.authConfig.getSignUpData().setSkipped(true);
            AuthView.NewEntry.show(this.authConfig.getRouter(), null, null, null, null, 15, null);
        }
    }
}
