/*
 * Shared zero-argument function whose invoke builds a new AdSlotManager on every call;
 * AdvertisingIdHolder uses it as the source of its lazy controller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdSlotManagerFactory extends Lambda implements Function0 {
    public static final AdSlotManagerFactory INSTANCE = new AdSlotManagerFactory();
    
    AdSlotManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
       return new AdSlotManager(null, 1, null);
    }
}
