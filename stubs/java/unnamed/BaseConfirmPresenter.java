package unnamed;

import android.os.Bundle;

import com.vk.auth.verification.base.CodeState;

/**
 * Stand-in of the VK SDK's base of its code check presenters, which the tree lacks (its sign-in flow is not rebuilt):
 * it keeps the screen's code state and security step, hands a code entered on the screen to the presenter's check and
 * shows the screen a refused code's error. The sign-in service sends no code, and what follows a confirmed code (the
 * sign-up flow's next step) is not rebuilt.
 */
public abstract class BaseConfirmPresenter<V extends PhoneCodeScreen> extends BasePresenter<V> implements CodeConfirmPresenter<V> {
    private final SecurityStep securityStep;
    private CodeState state;
    private String phone;

    public BaseConfirmPresenter(CodeState initialCodeState, Bundle savedInstanceState, SecurityStep info) {
        this.state = initialCodeState;
        this.securityStep = info;
    }

    protected abstract void confirmCode(String code);

    /** A code entered on the screen. */
    public final void onCodeEntered(String code) {
        confirmCode(code);
    }

    protected void handleConfirmResponse(VkAuthConfirmResponse vkAuthConfirmResponse) {
    }

    /** A code that the service refused: the screen shows why. */
    protected final void handleCodeError(String sid, Throwable error) {
        V view = getView();
        if (view != null) {
            view.showError(VkErrorMapper.INSTANCE.toVkError(getContext(), error));
        }
    }

    protected final SecurityStep getSecurityStep() {
        return securityStep;
    }

    public final CodeState getState() {
        return state;
    }

    public final void setState(CodeState state) {
        this.state = state;
    }

    /** The SDK's service sends the code here; the stand-in service sends none. */
    protected final void sendCode() {
    }

    /** The screen's code field, which the stand-in screen always shows. */
    protected final void showCodeInput() {
    }

    @Override
    public void clearCode() {
    }

    @Override
    public void finish() {
        getDisposables().clear();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void showPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void showError(String message) {
        V view = getView();
        if (view != null) {
            view.showError(new VkErrorMapper.VkError(message, false, false));
        }
    }
}
