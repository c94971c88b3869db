/*
 * A zero-argument Kotlin function object; its shared INSTANCE creates a new SettingsServiceImpl
 * each time invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsServiceFactory extends Lambda implements Function0 {
    public static final SettingsServiceFactory INSTANCE = new SettingsServiceFactory();

    SettingsServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingsServiceImpl();
    }
}
