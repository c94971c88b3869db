package unnamed;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in of the VK SDK's phone code check, which the tree lacks (the VK sign-in is not rebuilt): it keeps the screen
 * it is attached to and sends no code, so no code it is given passes.
 */
public final class DefaultPhoneVerifyPresenter extends IdleScreenPresenter<PhoneVerifyView> implements PhoneVerifyPresenter {
    public DefaultPhoneVerifyPresenter(String phoneMask, Bundle savedState, String validationSid, SecurityStep step,
                                       Function2<? super Intent, ? super Integer, ?> startActivityForResult) {
    }
}
