/*
 * Routes an authentication flow by turning UI calls into work for the shared QueueController
 * singleton. Calls named show, launch and start pick an AuthScreen and reach it by one of several
 * paths: a NavigationTask posted to the main thread, or QueueController's openScreen, navigate,
 * navigateDirect or openScreenWithItems. Calls named on forward a Scheduler.Mode event, sometimes
 * with a list of QueueItem values, straight from the caller's thread with no readiness check. Many
 * screen calls go through runWhenSessionReady, so they do nothing if the controller reports no
 * ready session when the main-thread task runs. The router holds no state of its own; flow state
 * lives in QueueController and InteractionTracker.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds no fields besides the singleton, so every method's effect goes through QueueController,
 * InteractionTracker or MainThreadRunner2.
 */
public final class AuthFlowRouter {

    /**
     * Eagerly created singleton; the lambdas below pass this field to navigateTo$default, which is
     * the same object as this in the non-lambda callers.
     */
    public static final AuthFlowRouter instance = new AuthFlowRouter();

    /**
     * Private so that the instance field stays the only router.
     */
    private AuthFlowRouter() {
    }

    /**
     * Builds the single item the country methods send: the name goes in the last slot and both
     * middle text fields are empty strings. For example, onCountrySelected("abc") produces a
     * SELECT_COUNTRY_NAME item whose last argument is "abc".
     */
    private final QueueItem buildCountryItem(QueueItem.Type type, String countryName) {
        return new QueueItem(type, "", "", countryName);
    }

    // Runs the action on the main thread, but only while the queue controller is ready.
    private final void runWhenSessionReady(Function0<Unit> action) {
        // The readiness check sits inside the posted lambda, so it is evaluated when the main
        // thread runs the task, not at call time; if the session is not ready then the action is
        // dropped with no retry or callback. The trailing 1 is the Kotlin default mask that leaves
        // the runner's first parameter at its default, which is why null is passed for it.
        MainThreadRunner2.runOnMainThread$default(null, () -> {
            if (QueueController.instance.isSessionReady()) {
                action.invoke();
            }
            // The task is a Kotlin Function0, so it must return Unit.INSTANCE on the skipped path
            // as well.
            return Unit.INSTANCE;
        }, 1, null);
    }

    // Bits of mask: 2 - no origin, 4 - no previous screen, 8 - flag is false.
    static void navigateTo$default(
            AuthFlowRouter authFlowRouter,
            AuthScreen authScreen,
            ArrayList origin,
            AuthScreen previousScreen,
            boolean flag,
            int mask
    ) {
        // Each set bit discards what the caller passed. Every caller in this class passes 12 or
        // 14, so previousScreen always ends up null and flag always false; 12 keeps the origin
        // list, while 14 (2 | 4 | 8) also drops it, so showCaptchaDefault reaches NavigationTask
        // with origin null.
        if ((mask & 2) != 0) {
            origin = null;
        }
        if ((mask & 4) != 0) {
            previousScreen = null;
        }
        if ((mask & 8) != 0) {
            flag = false;
        }
        // getClass() serves only as a null check on the receiver: a null router throws
        // NullPointerException here, before anything is posted.
        authFlowRouter.getClass();
        // Navigation is always deferred to the main thread, even for callers that skip
        // runWhenSessionReady; the task takes the previous screen first, then the target, the
        // origin list and the flag.
        MainThreadRunner2.runOnMainThread$default(null, new NavigationTask(previousScreen, authScreen, origin, flag), 1, null);
    }

    /**
     * Bit 1 of mask replaces authScreen with null, so a failure can be reported without naming a
     * screen; obj is not used.
     */
    public static void reportScreenLoadingFailed$default(
            AuthFlowRouter authFlowRouter,
            AuthScreen authScreen,
            int mask,
            Object obj
    ) {
        if ((mask & 1) != 0) {
            authScreen = null;
        }
        authFlowRouter.reportScreenLoadingFailed(authScreen);
    }

    /**
     * Mask 12 keeps the caller's list, so it arrives as the NavigationTask origin; the lambda
     * holds the list reference, so the task is built from the list as it stands when the main
     * thread runs it.
     */
    public final void showBannedAccount(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.BANNED_ACCOUNT, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends SELECT_COUNTRY with no payload; the 2 tells sendEvent$default to use its own default
     * for the second parameter, matching the null passed there. Every on method below that takes
     * no list uses this same form.
     */
    public final void onSelectCountry() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SELECT_COUNTRY, null, 2, null
        );
    }

    /**
     * Mask 14 drops the origin. showCaptchaChallenge reaches the same screen without a readiness
     * check and with a boolean argument.
     */
    public final void showCaptchaDefault() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.CAPTCHA, null, null, false, 14);
            return Unit.INSTANCE;
        });
    }

    /**
     * countryId is checked for null first, then wrapped as the only item of a new list that the
     * controller receives under SELECT_COUNTRY_DONE.
     */
    public final void onCountrySelected(String countryId) {
        Intrinsics.checkNotNullParameter(countryId, "countryId");
        QueueItem countryItem = buildCountryItem(QueueItem.Type.SELECT_COUNTRY_NAME, countryId);
        ArrayList<QueueItem> arrayList = new ArrayList<>();
        arrayList.add(countryItem);
        QueueController.instance.sendItems(Scheduler.Mode.SELECT_COUNTRY_DONE, arrayList);
    }

    /**
     * Uses the NavigationTask path; showConsentScreenDirect reaches the same screen through
     * navigateDirect$default instead, and both are gated on session readiness.
     */
    public final void showConsentScreen() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.CONSENT_SCREEN, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onSendSmsCodeFailed() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SEND_SMS_CODE_FAILED, null, 2, null
        );
    }

    public final void showContactingSupport() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.CONTACTING_SUPPORT, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onSexDetected() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.SEX_DETECTED, null, 2, null);
    }

    /**
     * Not gated: the NavigationTask is posted whatever the session state, unlike the show methods
     * that go through runWhenSessionReady.
     */
    public final void showVkMailCreate() {
        navigateTo$default(this, AuthScreen.VK_MAIL_CREATE, null, null, false, 14);
    }

    public final void onSilentAuthInfoObtainError() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SILENT_AUTH_INFO_OBTAIN_ERROR, null, 2, null
        );
    }

    public final void showRegistrationExistentAccount(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_EXISTENT_ACCOUNT, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onSmsCodeDetected() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SMS_CODE_DETECTED, null, 2, null
        );
    }

    /**
     * Same shape as showRegistrationExistentAccount: the caller's list becomes the origin of the
     * gated navigation.
     */
    public final void showRegistrationExistentAccountNoPassword(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    /**
     * QueueController.reset and InteractionTracker.clear are called on the caller's thread before
     * the START navigation is posted, so both have been called by the time the main thread runs
     * the task. No readiness check is made.
     */
    public final void startAuth() {
        QueueController.instance.reset();
        InteractionTracker.INSTANCE.clear();
        navigateTo$default(this, AuthScreen.START, null, null, false, 14);
    }

    /**
     * The fast silent auth screens use openScreen with both extra arguments null rather than
     * NavigationTask, so they get none of navigateTo's origin or flag handling.
     */
    public final void showFastSilentAuthDownload() {
        runWhenSessionReady(() -> {
            QueueController.instance.openScreen(null, AuthScreen.FAST_SILENT_AUTH_DOWNLOAD, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Same reset-then-navigate order as startAuth, ending at START_PROCEED_AS instead.
     */
    public final void startProceedAs() {
        QueueController.instance.reset();
        InteractionTracker.INSTANCE.clear();
        navigateTo$default(this, AuthScreen.START_PROCEED_AS, null, null, false, 14);
    }

    public final void showFastSilentAuthError() {
        runWhenSessionReady(() -> {
            QueueController.instance.openScreen(null, AuthScreen.FAST_SILENT_AUTH_ERROR, null);
            return Unit.INSTANCE;
        });
    }

    public final void onSuccess2fa() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SUCCESS_2FA, null, 2, null
        );
    }

    public final void showFastSilentAuthSuccess() {
        runWhenSessionReady(() -> {
            QueueController.instance.openScreen(null, AuthScreen.FAST_SILENT_AUTH_SUCCESS, null);
            return Unit.INSTANCE;
        });
    }

    public final void onUnifiedAccountAllServices() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.UNIFIED_ACCOUNT_ALL_SERVICES, null, 2, null
        );
    }

    /**
     * Reaches the same screen as launchFastSilentAuthExistingAccount, but through an ungated
     * NavigationTask instead of a gated openScreen.
     */
    public final void showFastSilentAuthExistingAccountScreen() {
        navigateTo$default(this, AuthScreen.FAST_SILENT_AUTH_EXISTING_ACCOUNT, null, null, false, 14);
    }

    public final void onTokenReloadFromAm() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.TOKEN_RELOAD_FROM_AM, null, 2, null
        );
    }

    public final void launchFastSilentAuthExistingAccount() {
        runWhenSessionReady(() -> {
            QueueController.instance.openScreen(null, AuthScreen.FAST_SILENT_AUTH_EXISTING_ACCOUNT, null);
            return Unit.INSTANCE;
        });
    }

    public final void showHaveAccountCredentials() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.HAVE_ACCOUNT_CREDENTIALS, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showVkidUserConfirmation() {
        navigateTo$default(this, AuthScreen.VKID_USER_CONFIRMATION, null, null, false, 14);
    }

    /**
     * Passes mask 12 with a null origin, which ends the same as mask 14: no origin, no previous
     * screen, flag false.
     */
    public final void showSilentAuthMigration() {
        navigateTo$default(this, AuthScreen.SILENT_AUTH_MIGRATION, null, null, false, 12);
    }

    public final void showVkcAccountLinkPassword() {
        navigateTo$default(this, AuthScreen.VKC_ACCOUNT_LINK_PASSWORD, null, null, false, 14);
    }

    /**
     * NOWHERE is reached with the caller's list as origin; showVerificationBusyNumberDialog
     * instead places NOWHERE_DIALOG in navigateDirect's second slot.
     */
    public final void showNowhere(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.NOWHERE, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onErrorNumberLinked() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.ERROR_NUMBER_LINKED, null, 2, null
        );
    }

    public final void showOauthRegistrationPhone() {
        navigateTo$default(this, AuthScreen.OAUTH_REGISTRATION_PHONE, null, null, false, 14);
    }

    /**
     * Ungated, unlike showPartialExpandEnterPasswordNav, which reaches this screen through a gated
     * navigateDirect$default.
     */
    public final void showPartialExpandEnterPassword() {
        navigateTo$default(this, AuthScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null, null, false, 12);
    }

    /**
     * PARTIAL_SILENT_EXPAND_PASSWORD has three routes: this gated NavigationTask, a gated
     * navigate$default in showPartialSilentExpandPasswordDialog, and a gated
     * navigateDirect$default in showPartialSilentExpandPasswordNav.
     */
    public final void showPartialSilentExpandPassword() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showPassportRestore(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.PASSPORT_RESTORE, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showRegistrationPassword(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_PASSWORD, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showRegistrationPasswordAdd(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_PASSWORD_ADD, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showPhone2faVerify() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.PHONE_2FA_VERIFY, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showPhone2faVerifyLib() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.PHONE_2FA_VERIFY_LIB, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void showRegistrationPhone() {
        navigateTo$default(this, AuthScreen.REGISTRATION_PHONE, null, null, false, 14);
    }

    public final void showRegistrationInfoAboutYourself(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_INFO_ABOUT_YOURSELF, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onIncorrectSmsCode() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.INCORRECT_SMS_CODE, null, 2, null
        );
    }

    public final void showRegistrationInfoAboutYourselfAdd(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_INFO_ABOUT_YOURSELF_ADD, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    /**
     * Any Scheduler.Mode can be sent from here; a null event throws from checkNotNullParameter
     * before the controller is reached.
     */
    public final void onEvent(Scheduler.Mode event) {
        Intrinsics.checkNotNullParameter(event, "event");
        QueueController.sendEvent$default(QueueController.instance, event, null, 2, null);
    }

    /**
     * REGISTRATION_EMAIL_PASSWORD is also reached without a list by showRegistrationEmailPassword
     * (navigate$default) and showRegistrationEmailPasswordDirect (navigateDirect$default).
     */
    public final void showRegistrationEmailPasswordList(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_EMAIL_PASSWORD, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onInputCodeInteraction() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.INPUT_CODE_INTERACTION, null, 2, null
        );
    }

    public final void showRegistrationEmailVerify(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_EMAIL_VERIFY, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onAuthStart() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.AUTH_START, null, 2, null
        );
    }

    public final void showRegistrationPhoneVerify(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_PHONE_VERIFY, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    /**
     * Mask 4 leaves navigate$default's third parameter at its default while the second gets an
     * explicit null. LK_PASSWORD is also reached through showLkPasswordList and
     * showLkPasswordDirect.
     */
    public final void showLkPassword() {
        runWhenSessionReady(() -> {
            QueueController.navigate$default(QueueController.instance, AuthScreen.LK_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onPartialExpandSuccess() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.PARTIAL_EXPAND_SUCCESS, null, 2, null
        );
    }

    public final void showRegistrationPhoneVerifyLib(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.REGISTRATION_PHONE_VERIFY_LIB, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onIncorrectName() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.INCORRECT_NAME, null, 2, null
        );
    }

    /**
     * Unlike the other list-taking screen calls, this one is not gated on session readiness; the
     * list still travels as the origin.
     */
    public final void showLkPasswordList(ArrayList<QueueItem> arrayList) {
        navigateTo$default(this, AuthScreen.LK_PASSWORD, arrayList, null, false, 12);
    }

    public final void onExistingPhoneNumber() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.EXISTING_PHONE_NUMBER, null, 2, null
        );
    }

    public final void onInputPhone() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.INPUT_PHONE, null, 2, null);
    }

    public final void showRestoreAccount(ArrayList<QueueItem> arrayList) {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.RESTORE_ACCOUNT, arrayList, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onErrorVkMailLogin() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.ERROR_VK_MAIL_LOGIN, null, 2, null
        );
    }

    public final void showStartWithPhone() {
        navigateTo$default(this, AuthScreen.START_WITH_PHONE, null, null, false, 14);
    }

    public final void showPartialSilentExpandPasswordDialog() {
        runWhenSessionReady(() -> {
            QueueController.navigate$default(QueueController.instance, AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void showVerificationBusyNumber() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.VERIFICATION_BUSY_NUMBER, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onAvailableAuthWithoutPassword() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.AVAILABLE_AUTH_WITHOUT_PASSWORD, null, 2, null
        );
    }

    /**
     * The countryId null check throws before any item is built; the payload matches
     * onCountrySelected, but the mode is PROCEED_OTHER_COUNTRY_CODE.
     */
    public final void onOtherCountryCodeProceed(String countryId) {
        Intrinsics.checkNotNullParameter(countryId, "countryId");
        QueueItem countryItem = buildCountryItem(
                QueueItem.Type.SELECT_COUNTRY_NAME, countryId);
        ArrayList<QueueItem> arrayList = new ArrayList<>();
        arrayList.add(countryItem);
        QueueController.instance.sendItems(Scheduler.Mode.PROCEED_OTHER_COUNTRY_CODE, arrayList);
    }

    public final void showVerificationEnterNumber() {
        runWhenSessionReady(() -> {
            navigateTo$default(instance, AuthScreen.VERIFICATION_ENTER_NUMBER, null, null, false, 12);
            return Unit.INSTANCE;
        });
    }

    public final void onInputEmail() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.INPUT_EMAIL, null, 2, null);
    }

    public final void showVerificationPhoneVerify() {
        navigateTo$default(this, AuthScreen.VERIFICATION_PHONE_VERIFY, null, null, false, 12);
    }

    public final void showAuthPassword() {
        navigateTo$default(this, AuthScreen.AUTH_PASSWORD, null, null, false, 14);
    }

    public final void onRegistrationEmailNotFound() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.REGISTRATION_EMAIL_NOT_FOUND, null, 2, null
        );
    }

    public final void onEmailRegAllowed() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.EMAIL_REG_ALLOWED, null, 2, null);
    }

    public final void onRegistrationStart() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.REGISTRATION_START, null, 2, null
        );
    }

    public final void onErrorVkMailCreated() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.ERROR_VK_MAIL_CREATED, null, 2, null
        );
    }

    public final void onResendSmsCodeFailed() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.RESEND_SMS_CODE_FAILED, null, 2, null
        );
    }

    public final void onChooseAnotherWay() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.CHOOSE_ANOTHER_WAY, null, 2, null
        );
    }

    public final void showRegistrationEmailPassword() {
        runWhenSessionReady(() -> {
            QueueController.navigate$default(QueueController.instance, AuthScreen.REGISTRATION_EMAIL_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onResendSmsCode() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.RESEND_SMS_CODE, null, 2, null
        );
    }

    public final void onVkMailCreated() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.VK_MAIL_CREATED, null, 2, null);
    }

    /**
     * Posted through an ActionWrapper with no readiness check, and the only call that hands data
     * to a screen: ScreenArgs maps ResultKey.Kind.CAPTCHA to a BooleanResultLambda carrying flag,
     * and openScreenWithItems gets null in its middle slot.
     */
    public final void showCaptchaChallenge(boolean flag) {
        MainThreadRunner2.runOnMainThread$default(null, new ActionWrapper(() -> {
            QueueController.instance.openScreenWithItems(
                    AuthScreen.CAPTCHA,
                    null,
                    ScreenArgs.fromPairs(CollectionsKt.listOf(
                            TuplesKt.to(ResultKey.Kind.CAPTCHA, new BooleanResultLambda(flag))))
            );
            return Unit.INSTANCE;
        }), 1, null);
    }

    /**
     * The caller's list is forwarded as-is, so its items form the INCORRECT_PHONE_NUMBER payload;
     * the call is made at once rather than on the main thread.
     */
    public final void onIncorrectPhoneNumber(ArrayList<QueueItem> arrayList) {
        QueueController.instance.sendItems(Scheduler.Mode.INCORRECT_PHONE_NUMBER, arrayList);
    }

    public final void showConsentScreenDirect() {
        runWhenSessionReady(() -> {
            // Same mask 4 convention as navigate$default: the third parameter keeps its default.
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.CONSENT_SCREEN, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onEmailRegDenied() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.EMAIL_REG_DENIED, null, 2, null);
    }

    public final void showPartialExpandEnterPasswordNav() {
        runWhenSessionReady(() -> {
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onAccessTokenProvided() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.ACCESS_TOKEN_PROVIDED, null, 2, null
        );
    }

    public final void showPartialSilentExpandPasswordNav() {
        runWhenSessionReady(() -> {
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onInputNumberInteraction() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.INPUT_NUMBER_INTERACTION, null, 2, null
        );
    }

    public final void showRegistrationEmailPasswordDirect() {
        runWhenSessionReady(() -> {
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.REGISTRATION_EMAIL_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onCodeSend() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.CODE_SEND, null, 2, null);
    }

    public final void onOpenAccount() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.OPEN_ACCOUNT, null, 2, null);
    }

    public final void showLkPasswordDirect() {
        runWhenSessionReady(() -> {
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.LK_PASSWORD, null, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onCodeCall() {
        QueueController.sendEvent$default(QueueController.instance, Scheduler.Mode.CODE_CALL, null, 2, null);
    }

    /**
     * The only call here that fills navigateDirect's second slot, putting NOWHERE_DIALOG next to
     * VERIFICATION_BUSY_NUMBER; showVerificationBusyNumber reaches the same screen through
     * NavigationTask with nothing extra.
     */
    public final void showVerificationBusyNumberDialog() {
        runWhenSessionReady(() -> {
            QueueController.navigateDirect$default(QueueController.instance, AuthScreen.VERIFICATION_BUSY_NUMBER, AuthScreen.NOWHERE_DIALOG, null, 4, null);
            return Unit.INSTANCE;
        });
    }

    public final void onIncorrectPassword() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.INCORRECT_PASSWORD, null, 2, null
        );
    }

    /**
     * Forwards with a null middle argument and SCREEN_LOADING_FAILED as the mode; authScreen is
     * null when reached through reportScreenLoadingFailed$default with bit 1 set. Not posted to
     * the main thread and not gated.
     */
    public final void reportScreenLoadingFailed(AuthScreen authScreen) {
        QueueController.instance.reportScreenLoadingFailed(authScreen,
                null, Scheduler.Mode.SCREEN_LOADING_FAILED
        );
    }

    public final void onCommonServerError() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.COMMON_SERVER_ERROR, null, 2, null
        );
    }

    public final void onNoUserAccountTap() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.NO_USER_ACCOUNT_TAP, null, 2, null
        );
    }

    public final void onSelectAuthByPassword() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SELECT_AUTH_BY_PASSWORD, null, 2, null
        );
    }

    public final void onVkMailSelected() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.VK_MAIL_SELECTED, null, 2, null
        );
    }

    public final void onSelectAuthByPhone() {
        QueueController.sendEvent$default(QueueController.instance,
                Scheduler.Mode.SELECT_AUTH_BY_PHONE, null, 2, null
        );
    }
}
