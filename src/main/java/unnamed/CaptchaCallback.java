/*
 * Wraps a LockedValue<String> callback so that answering or releasing a captcha also drives the
 * captcha UI. setValue forwards the answer, calls showCaptchaChallenge with true and posts the
 * answer as NavTarget.Named on the shared CaptchaHandlerWrapper bus. release forwards the release,
 * calls it with false and posts a Named holding null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiClient4.CountDownGate;
import unnamed.ApiClient4.LockedValue;

public final class CaptchaCallback extends LockedValue<String> {

    final LockedValue<String> delegate;

    /**
     * Built with the wrapped callback's own gate, so both objects share one CountDownGate.
     */
    CaptchaCallback(LockedValue<String> lockedValue, CountDownGate countDownGate) {
        super(countDownGate);
        this.delegate = lockedValue;
    }

    @Override // unnamed.LockedValue
    public void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.delegate.setValue(str);
        AuthFlowRouter.instance.showCaptchaChallenge(true);
        CaptchaHandlerWrapper.Companion.getCache().post(new NavTarget.Named(str));
    }

    @Override // unnamed.LockedValue
    public void release() {
        this.delegate.release();
        AuthFlowRouter.instance.showCaptchaChallenge(false);
        CaptchaHandlerWrapper.Companion.getCache().post(new NavTarget.Named(null));
    }
}
