/*
 * Starts a phone verification flow on a FragmentActivity and returns a handle that cancels it.
 * Both public entry points, directly or through their $default forms, go through
 * startVerification. It builds a ValidationSession and a PhoneValidationPresenter wired to the
 * session's CompositeDisposable and logout handler, attaches a VerificationDialog view, and only
 * then runs a one-shot action on the presenter. The session registers an AuthManager listener when
 * it is built and keeps the bottom sheets it creates. Its dispose clears subscriptions, dismisses
 * those sheets and unregisters the listener, and it is the cleanup used by the caller, the logout
 * handler and the listener alike.
 */
package unnamed;
import kotlin.jvm.internal.TypeIntrinsics;
import com.vk.auth.main.SignUpData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PhoneValidationManager {
    public static final Companion companion = new Companion(null);

    // Bits of mask mark omitted arguments that take their default values
    public static Disposable verifyUserPhoneInfo$default(PhoneValidationManager phoneValidationManager, FragmentActivity activity, SignInState signInState, boolean isAuth, boolean authRequired, CharSequence charSequence, int mask, Object marker) {
        // Bit 8 means authRequired was omitted, and it then defaults to isAuth; for example, mask
        // 24 gives authRequired = isAuth and the default subtitle as the message.
        boolean z3 = (mask & 8) != 0 ? isAuth : authRequired;
        if ((mask & 16) != 0) {
            // Bit 16 replaces the message with the confirmation subtitle string, and the null
            // check guards the platform call's result.
            charSequence = activity.getString(StringRes.confirmation_subtitle);
            Intrinsics.checkNotNullExpressionValue(charSequence, "activity.getString(R.str…on_confirmation_subtitle)");
        }
        return phoneValidationManager.verifyUserPhoneInfo(activity, signInState, isAuth, z3, charSequence);
    }

    // Bits of mask mark omitted arguments that take their default values
    public static Disposable verifyUserPhoneAuth$default(PhoneValidationManager phoneValidationManager, FragmentActivity activity, boolean isAuth, boolean silent, boolean authRequired, CharSequence charSequence, Long timeout, int mask, Object marker) {
        // Here an omitted authRequired (bit 8) defaults to silent, not isAuth; mask 40 yields
        // authRequired = silent and a null timeout.
        boolean z4 = (mask & 8) != 0 ? silent : authRequired;
        if ((mask & 16) != 0) {
            charSequence = activity.getString(StringRes.confirmation_subtitle);
            Intrinsics.checkNotNullExpressionValue(charSequence, "activity.getString(R.str…on_confirmation_subtitle)");
        }
        // Bit 32 forces a null timeout whatever value was passed.
        return phoneValidationManager.verifyUserPhoneAuth(activity, isAuth, silent, z4, charSequence, (mask & 32) != 0 ? null : timeout);
    }

    /**
     * Owns the resources of one verification run and is the Disposable handed back to callers;
     * disposeState is changed only inside the synchronized dispose.
     */
    static final class ValidationSession implements Disposable {
        /**
         * Held weakly so a running session does not keep the activity reachable; the success
         * message is skipped once the activity is gone.
         */
        private final WeakReference<Activity> activityRef;
        private final boolean authRequired;
        /**
         * Shared with the presenter, and disposing the session disposes everything added to it.
         */
        private final CompositeDisposable disposables;
        // 0 = active, 1 = disposing, 2 = disposed
        private int disposeState;
        /**
         * Passed to the view; each (builder, tag) pair given to it is built and tracked through
         * showDialog.
         */
        private final Function2<BottomSheetBuilder.Builder, String, Unit> dialogInitializer;
        /**
         * Sheets currently shown, backed by a WeakHashMap, so a sheet no longer referenced
         * elsewhere can drop out without an explicit remove.
         */
        private final Set<BottomSheetBuilder> dialogs;
        /**
         * Reacts to AuthManager events: a logout or a session update ends this session, and other
         * events go to ListenerDefaults.
         */
        private final AuthListener listener;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        static {
            new Companion(null);
        }

        public ValidationSession(WeakReference<Activity> activity, boolean authRequired) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activityRef = activity;
            this.authRequired = authRequired;
            this.disposables = new CompositeDisposable();
            final class DialogInitializer extends Lambda<Unit> implements Function2<BottomSheetBuilder.Builder, String, Unit> {
                DialogInitializer() {
                    super(2);
                }

                @Override
                public final Unit invoke(BottomSheetBuilder.Builder dialogBuilder, String tag) {
                    Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    showDialog(dialogBuilder, tag);
                    return Unit.INSTANCE;
                }
            }
            this.dialogInitializer = new DialogInitializer();
            this.listener = new AuthListener() {
                @Override
                public void onAuthenticated(AuthResult3 result) {
                    ListenerDefaults.onAuthenticated(this, result);
                }

                @Override
                public void onCancelled() {
                    ListenerDefaults.onCancelled(this);
                }

                @Override
                public void onComplete() {
                    ListenerDefaults.onComplete(this);
                }

                @Override
                public void onDismissed() {
                    ListenerDefaults.onDismissed(this);
                }

                @Override
                public void onError() {
                    ListenerDefaults.onError(this);
                }

                @Override
                public void onIdle() {
                    ListenerDefaults.onIdle(this);
                }

                @Override
                public void onLoading() {
                    ListenerDefaults.onLoading(this);
                }

                // The reason is not inspected; any logout ends the session.
                @Override
                public void onLogout(LogoutAction logoutAction) {
                    Intrinsics.checkNotNullParameter(logoutAction, "reason");
                    ValidationSession.this.dispose();
                }

                @Override
                public void onReset() {
                    ListenerDefaults.onReset(this);
                }

                @Override
                public void onSessionUpdated(ChatSource result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    // With authRequired set, a session update first shows the success message, and
                    // the session is then disposed either way.
                    if (ValidationSession.this.authRequired) {
                        ValidationSession.this.showErrorSnackbar();
                    }
                    ValidationSession.this.dispose();
                }

                @Override
                public void onSignIn(ServiceClient client) {
                    ListenerDefaults.onSignIn(this, client);
                }

                @Override
                public void onSignUp(long value, SignUpData signUpData) {
                    ListenerDefaults.onSignUp(this, value, signUpData);
                }

                @Override
                public void onToken(String token) {
                    ListenerDefaults.onToken(this, token);
                }
            };
            // The listener stays registered for the session's lifetime and is removed only in
            // dispose, so a session that is never disposed stays registered.
            AuthManager.instance.addCallback(this.listener);
            this.dialogs = Collections.newSetFromMap(new WeakHashMap<>(2));
        }

        @Override
        public final synchronized boolean isDisposed() {
            return this.disposeState == 2;
        }

        private final void showDialog(BottomSheetBuilder.Builder builder, String tag) {
            // The dismiss listener is created before the sheet exists, so it reaches the sheet
            // through this holder, which the next line fills in.
            Ref.ObjectRef<BottomSheetBuilder> valueHolder = new Ref.ObjectRef<>();
            builder.setOnDismissListener(dialog -> showDialog$lambda$0(valueHolder, this, dialog));
            // The holder is assigned when build returns, before the sheet is added to the set; a
            // dismissal seen while it is still null removes nothing.
            BottomSheetBuilder sheet = (BottomSheetBuilder) (valueHolder.element = builder.build(tag));
            this.dialogs.add(sheet);
        }

        private final void showErrorSnackbar() {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                // The message, icon and tint all resolve against the activity wrapped by
                // ContextThemer.
                Context themedContext = ContextThemer.themed(activity);
                new ShortcutDialog.Builder(themedContext).setMessage(themedContext.getString(StringRes.validation_success)).setIcon(Drawables.ic_success).setIconColor(ThemeTints.resolveThemeColor(themedContext, Attrs.snackbar_color)).build().show();
            }
        }

        @Override
        public final synchronized void dispose() {
            // Only the first call does any work; later calls, including re-entrant ones made on
            // the same thread while the state is 1, return at once.
            if (this.disposeState == 0) {
                this.disposeState = 1;
                try {
                    // Subscriptions are cut first, so work sharing this CompositeDisposable stops
                    // before the dialogs are dismissed.
                    this.disposables.dispose();
                    Set<BottomSheetBuilder> set = this.dialogs;
                    Intrinsics.checkNotNullExpressionValue(set, "dialogs");
                    // If a dismissal calls back into showDialog$lambda$0, that callback skips
                    // removal while the state is 1, so the set is not changed during this loop and
                    // is emptied by clear afterward.
                    for (BottomSheetBuilder bottomSheetBuilder : set) {
                        bottomSheetBuilder.dismiss();
                    }
                    this.dialogs.clear();
                    AuthManager.instance.removeCallback(this.listener);
                } finally {
                    // The finally block leaves the session marked disposed even if a dismissal or
                    // the unregistration throws, and such a failure is not retried.
                    this.disposeState = 2;
                }
            }
        }

        /**
         * Dismiss callback for one sheet: it removes that sheet from the tracked set so a later
         * dispose does not dismiss it again.
         */
        private static final void showDialog$lambda$0(Ref.ObjectRef<BottomSheetBuilder> modalBottomSheet, ValidationSession session, DialogInterface dialog) {
            Intrinsics.checkNotNullParameter(modalBottomSheet, "$modalBottomSheet");
            Intrinsics.checkNotNullParameter(session, "this$0");
            BottomSheetBuilder bottomSheetBuilder = modalBottomSheet.element;
            if (bottomSheetBuilder != null && session.disposeState != 1) {
                Set<BottomSheetBuilder> dialogs = session.dialogs;
                Intrinsics.checkNotNullExpressionValue(dialogs, "dialogs");
                TypeIntrinsics.asMutableSet(dialogs).remove(bottomSheetBuilder);
            }
        }

        public final CompositeDisposable getDisposables() {
            return this.disposables;
        }

        public final Function2<BottomSheetBuilder.Builder, String, Unit> getDialogInitializer() {
            return this.dialogInitializer;
        }
    }

    /**
     * Each call builds a fresh session, so separate verifications share no dialogs, subscriptions
     * or listeners.
     */
    private final Disposable startVerification(FragmentActivity activity, CharSequence charSequence, boolean authRequired, Function1<? super PhoneValidationContract, Unit> action) {
        ValidationSession validationSession = new ValidationSession(new WeakReference<>(activity), authRequired);
        // The presenter receives this handler, which disposes the session before forwarding a
        // logout reason to AuthManager.
        ReasonHandlerLambda reasonHandler = new ReasonHandlerLambda(validationSession);
        ContentListener contentListener = ServiceLocator.INSTANCE.getContentFactory().invoke(activity);
        PhoneValidationPresenter phoneValidationPresenter = new PhoneValidationPresenter(contentListener, validationSession.getDisposables(), reasonHandler);
        // The view gets the session's dialog initializer, so sheets passed to that initializer are
        // tracked and dismissed on disposal.
        phoneValidationPresenter.setView(new VerificationDialog(activity, phoneValidationPresenter, charSequence, validationSession.getDialogInitializer()));
        // The action runs last, after the view is attached, and it is what distinguishes the two
        // public methods.
        action.invoke(phoneValidationPresenter);
        return validationSession;
    }

    /**
     * Starts a verification that calls the presenter's checkPhoneValidation with isAuth, timeout and silent.
     */
    public final Disposable verifyUserPhoneAuth(FragmentActivity activity, boolean isAuth, boolean silent, boolean authRequired, CharSequence charSequence, Long timeout) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(charSequence, "verifyMessage");
        AppLogger2.INSTANCE.debug("[PhoneValidationManager] verifyUserPhone, isAuth=" + isAuth);
        return startVerification(activity, charSequence, authRequired, new VerifyAuthLambda(isAuth, timeout, silent));
    }

    /**
     * Starts a verification that calls the presenter's onValidationState with the sign-in state.
     */
    public final Disposable verifyUserPhoneInfo(FragmentActivity activity, SignInState signInState, boolean isAuth, boolean authRequired, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(signInState, "info");
        Intrinsics.checkNotNullParameter(charSequence, "verifyMessage");
        AppLogger2.INSTANCE.debug("[PhoneValidationManager] verifyUserPhone, info=" + signInState);
        return startVerification(activity, charSequence, authRequired, new VerifyInfoLambda(signInState, isAuth));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
