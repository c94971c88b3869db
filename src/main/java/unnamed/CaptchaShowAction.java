/*
 * Singleton no-argument function that calls AuthFlowRouter.instance.showCaptchaDefault() and
 * returns Unit; CaptchaHandlerWrapper hands it to the main-thread runner before a captcha string
 * request.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CaptchaShowAction extends Lambda implements Function0 {
    public static final CaptchaShowAction INSTANCE = new CaptchaShowAction();
    
    CaptchaShowAction() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        AuthFlowRouter.instance.showCaptchaDefault();
        return Unit.INSTANCE;
    }
}
