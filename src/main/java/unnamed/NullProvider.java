/*
 * No-argument Kotlin function that always returns null; SuperappKit2 passes it to the log config
 * builder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullProvider extends Lambda implements Function0 {
    public static final NullProvider instance = new NullProvider();

    NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
