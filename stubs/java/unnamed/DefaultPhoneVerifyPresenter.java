package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in of the VK SDK's phone code check, which the tree lacks (the VK sign-in is not rebuilt): it keeps the screen
 * it is attached to and sends no code, so no code it is given passes.
 */
public final class DefaultPhoneVerifyPresenter implements PhoneVerifyPresenter {
    private PhoneVerifyView view;

    public DefaultPhoneVerifyPresenter(String phoneMask, Bundle savedState, String validationSid, SecurityStep step,
                                       Function2<? super Intent, ? super Integer, ?> startActivityForResult) {
    }

    @Override
    public void attachView(PhoneVerifyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void bindImageView(ImageView imageView) {
    }

    @Override
    public AuthLibListener.State presenterState() {
        return AuthLibListener.State.IDLE;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
