/*
 * Handles a confirmed phone number during sign-up by turning the confirmation's next step into one
 * of four state objects and running it. onPhoneConfirmed asks StateFactory for the state. If the
 * state reports it can handle the confirmation, execute runs and either navigates to the phone
 * screen, starts authentication, or shows existing-profile data through the router. Otherwise
 * finish sends the flow back to the phone screen. Each state reads the phone challenge,
 * confirmation response and navigation target from the info, and the data holder and router from
 * the strategy, when it is built.
 */
package unnamed;

import android.content.Context;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class PhoneSignUpStrategy extends SignUpFlow {

    public final void onPhoneConfirmed(PhoneConfirmedInfo phoneConfirmedInfo) {
        Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
        // The factory throws for a next step it has no case for, so every state reaching the
        // branch below is one of the four subclasses.
        PhoneConfirmedState state = PhoneConfirmedState.FACTORY.create(phoneConfirmedInfo, this);
        if (state.isHandled()) {
            state.execute();
        } else {
            // For the three states that need a profile, a confirmation without one ends here on
            // the phone screen instead of executing.
            state.finish();
        }
    }


    public PhoneSignUpStrategy(Context context, SignUpDataHolder signUpDataHolder, AuthView router, SignUpScreens strategySpec) {
        // Java requires the super call first, so the arguments reach the base constructor before
        // these null checks run.
        super(context, signUpDataHolder, router, strategySpec);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(signUpDataHolder, "signUpDataHolder");
        Intrinsics.checkNotNullParameter(router, "signUpRouter");
        Intrinsics.checkNotNullParameter(strategySpec, "strategyInfo");
    }

    public static abstract class PhoneConfirmedState {

        private final PhoneSignUpStrategy strategy;
        private final VerificationChallenge phoneNumber;
        private final AuthConfirmResponse confirmation;
        private final AuthFlowHandler navigationTarget;
        private final SignUpDataHolder dataHolder;
        private final AuthView router;

        /**
         * Private, so only the nested subclasses can extend this state. It dereferences info at
         * once, so a null info fails here before the subclass null checks run.
         */
        private PhoneConfirmedState(PhoneConfirmedInfo info, PhoneSignUpStrategy strategy) {
            this.strategy = strategy;
            this.phoneNumber = info.getPhoneNumber();
            this.confirmation = info.getConfirmation();
            this.navigationTarget = info.getNavigationTarget();
            this.dataHolder = this.strategy.getDataHolder();
            this.router = this.strategy.getRouter();
        }

        protected final boolean hasConfirmation() {
            // True only when the confirmation response carries a profile; AuthPhoneState,
            // PasswordHiddenState and PasswordShownState return this from isHandled.
            return this.confirmation.getProfile() != null;
        }

        public abstract void execute();

        public abstract boolean isHandled();

        public final void finish() {
            this.navigateToPhone();
        }

        protected final void startAuth() {
            // Builds the auth state from the confirmation's sid and the phone identifier with the
            // flag set to true, then passes the asynchronous result of AuthHelper.authenticate to
            // the navigation target rather than waiting on it here.
            AuthState2 authState = AuthState2.Companion.create(this.confirmation.getSid(), this.phoneNumber.getIdentifier(), true);
            AsyncResult<AuthResult3> result = AuthHelper.instance.authenticate(this.strategy.getContext(), authState, this.dataHolder.getMetaInfo());
            this.navigationTarget.onAuth(result);
        }

        protected final void submitPhone(boolean withPassword) {
            String identifier = this.phoneNumber.getIdentifier();
            AuthProfileInfo profile = this.confirmation.getProfile();
            // Throws if the profile is null; onPhoneConfirmed only executes the two states calling
            // this after hasConfirmation returned true.
            Intrinsics.checkNotNull(profile);

            // The flag passed in decides whether the existing-profile data asks for a password:
            // PasswordShownState passes true, PasswordHiddenState false.
            ExistingProfileScreenData data = new ExistingProfileScreenData(identifier, profile, withPassword, this.confirmation.getSid());
            this.router.showSnackbar(data);
        }

        protected final void navigateToPhone() {
            this.strategy.navigateTo(AuthView.Screen.PHONE, this.navigationTarget);
        }

        public static final class RegistrationPhoneState extends PhoneConfirmedState {
            public RegistrationPhoneState(PhoneConfirmedInfo phoneConfirmedInfo, PhoneSignUpStrategy phoneConfirmedStrategy) {
                super(phoneConfirmedInfo, phoneConfirmedStrategy);
                Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
                Intrinsics.checkNotNullParameter(phoneConfirmedStrategy, "phoneConfirmedStrategy");
            }

            @Override
            public void execute() {
                // Same action as finish, so this state leads to the phone screen whether or not
                // isHandled is checked.
                this.navigateToPhone();
            }

            @Override
            public boolean isHandled() {
                // Always true, so registration never depends on a profile being present.
                return true;
            }
        }

        public static final class AuthPhoneState extends PhoneConfirmedState {

            public AuthPhoneState(PhoneConfirmedInfo phoneConfirmedInfo, PhoneSignUpStrategy phoneConfirmedStrategy) {
                super(phoneConfirmedInfo, phoneConfirmedStrategy);

                Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
                Intrinsics.checkNotNullParameter(phoneConfirmedStrategy, "phoneConfirmedStrategy");


            }

            @Override
            public void execute() {
                // Does not read the profile itself, though isHandled requires one before this
                // runs.
                this.startAuth();
            }

            @Override
            public boolean isHandled() {
                return this.hasConfirmation();
            }
        }

        public static final class PasswordHiddenState extends PhoneConfirmedState {
            public PasswordHiddenState(PhoneConfirmedInfo phoneConfirmedInfo, PhoneSignUpStrategy phoneConfirmedStrategy) {
                super(phoneConfirmedInfo, phoneConfirmedStrategy);
                Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
                Intrinsics.checkNotNullParameter(phoneConfirmedStrategy, "phoneConfirmedStrategy");
            }

            @Override
            public void execute() {
                this.submitPhone(false);
            }

            @Override
            public boolean isHandled() {
                return this.hasConfirmation();
            }
        }

        public static final class PasswordShownState extends PhoneConfirmedState {
            public PasswordShownState(PhoneConfirmedInfo phoneConfirmedInfo, PhoneSignUpStrategy phoneConfirmedStrategy) {
                super(phoneConfirmedInfo, phoneConfirmedStrategy);
                Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
                Intrinsics.checkNotNullParameter(phoneConfirmedStrategy, "phoneConfirmedStrategy");
            }

            @Override
            public void execute() {
                this.submitPhone(true);
            }

            @Override
            public boolean isHandled() {
                return this.hasConfirmation();
            }
        }

        public static final class StateFactory {

            // Picks the state matching the confirmation's next step.
            public final PhoneConfirmedState create(PhoneConfirmedInfo phoneConfirmedInfo, PhoneSignUpStrategy phoneConfirmedStrategy) {
                PhoneConfirmedState state;

                Intrinsics.checkNotNullParameter(phoneConfirmedInfo, "phoneConfirmedInfo");
                Intrinsics.checkNotNullParameter(phoneConfirmedStrategy, "phoneConfirmedStrategy");

                // A null next step makes the enum switch throw NullPointerException; any constant
                // not listed reaches the default and throws.
                switch (phoneConfirmedInfo.getNextStep()) {
                    case SHOW_WITH_PASSWORD:
                        state = new PasswordShownState(phoneConfirmedInfo, phoneConfirmedStrategy);
                        break;
                    case SHOW_WITHOUT_PASSWORD:
                        state = new PasswordHiddenState(phoneConfirmedInfo, phoneConfirmedStrategy);
                        break;
                    case AUTH:
                        state = new AuthPhoneState(phoneConfirmedInfo, phoneConfirmedStrategy);
                        break;
                    case REGISTRATION:
                        state = new RegistrationPhoneState(phoneConfirmedInfo, phoneConfirmedStrategy);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return state;
            }

            private StateFactory() {
            }
        }

        /**
         * Single shared factory; its private constructor leaves this as the only instance.
         */
        public static final PhoneConfirmedState.StateFactory FACTORY = new PhoneConfirmedState.StateFactory();
    }
}
