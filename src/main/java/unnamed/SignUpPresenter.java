/*
 * Routes sign-up steps to screens by building verification challenges from a phone or login plus a
 * ChallengeResult and handing them to the router. The phone path also builds libverify screen data
 * and a formatted phone. The login path shows a masked phone when one can be made. The context is
 * used only for formatting and screen data.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SignUpPresenter {
    private final Context context;
    private final AuthContract signUpModel;
    private final AuthView signUpRouter;
    
    public SignUpPresenter(final Context context, final AuthContract signUpModel, final AuthView signUpRouter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(signUpModel, "signUpModel");
        Intrinsics.checkNotNullParameter(signUpRouter, "signUpRouter");
        this.context = context;
        this.signUpModel = signUpModel;
        this.signUpRouter = signUpRouter;
    }
    
    public final void navigateToCodeConfirmation(final String phone, final ChallengeResult challengeResult, final boolean flag) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(challengeResult, "result");

        // The values true, true and flag passed here are passed again as the challenge's trailing
        // booleans below, so changing one place without the other makes them disagree.
        LibverifyScreenData.SignUp libverifyScreenData = LibverifyScreenData.SignUp.Companion.create(context,
                phone, challengeResult, true, true, flag);
        String phoneFormatted = PhoneFormatter.INSTANCE.formatPhone(this.context, phone);
        // The sid goes both inside the challenge and as its own argument, and the meta info sets
        // the login mode to by-phone.
        signUpRouter.showUserInfo(new AnalyticsEvent2(
                false,
                new VerificationChallenge.PhoneChallenge(
                        phone, phoneFormatted, challengeResult.getSid(), false, challengeResult.getAttemptCount(), challengeResult, true, true, flag, 8, null
                ),
                challengeResult.getSid(),
                libverifyScreenData,
                new VkAuthMetaInfo(null, null, null, LoginMode.BY_PHONE, 7, null)
                )
        );

    }
    
    public final void navigateToProfileConfirmation(final String login, final ChallengeResult challengeResult) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(challengeResult, "result");
        final String maskStars = PhoneFormatter.INSTANCE.maskStars(challengeResult.getPhone());
        signUpRouter.removeListener(new VerificationChallenge.LoginChallenge(
                login,
                (maskStars == null) ? login : maskStars,
                challengeResult.getSid(),
                true,
                true,
                challengeResult.getAttemptCount()));
    }
}
