/*
 * Zero-argument function returning AppConfigManager.hasAccount(), which is true when the transport
 * has a non-empty user id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoggedInCheck extends Lambda implements Function0 {
    public static final LoggedInCheck INSTANCE;

    LoggedInCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.INSTANCE.hasAccount();
    }

    static {
        INSTANCE = new LoggedInCheck();
    }
}
