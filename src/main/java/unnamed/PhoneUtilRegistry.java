package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Keeps the PhoneNumberUtil that PhoneFormatter built once, so that the instance shared by every caller is the
 * last one registered.
 */
public final class PhoneUtilRegistry {
    public static final PhoneUtilRegistry INSTANCE = new PhoneUtilRegistry();
    private volatile PhoneNumberUtil util;

    private PhoneUtilRegistry() {
    }

    public final void register(PhoneNumberUtil util) {
        this.util = util;
    }
}
