package unnamed;

/**
 * Zero-argument action that CaptchaHandlerWrapper runs on the main thread.
 */
final class CaptchaShowAction extends Lambda implements ResultInvoker {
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
