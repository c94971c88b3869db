/*
 * Repeats a request until it yields a value. delayedPing calls next() on the holder, passes
 * delayMillis in milliseconds to v, and sends each holder reaching g's callback to
 * pingOrImmediate. An empty holder loops back through nextPingWithDefault with mask 1, so the 200
 * ms default replaces the 0 passed in. A non-empty holder's value goes to sz2.x.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class PingScheduler {
    /**
     * Example: mask 3 has bit 0 set and waits 200 ms, while mask 2 keeps the given delayMillis.
     */
    public static sz2 nextPingWithDefault(ValueHolder3 valueHolder3, long delayMillis, int defaultsMask, Object marker) {
        sz2 delayedPing;
        // bit 0 of the mask selects the default delay
        if ((defaultsMask & 1) != 0) {
            delayMillis = 200;
        }
        delayedPing = delayedPing(valueHolder3, delayMillis);
        return delayedPing;
    }

    private static final b03 pingOrImmediate(ValueHolder3 valueHolder3) {
        sz2 nextPingWithDefault;
        if (valueHolder3.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(valueHolder3, "it");
            nextPingWithDefault = nextPingWithDefault(valueHolder3, 0L, 1, null);
        } else {
            nextPingWithDefault = sz2.x(valueHolder3.value());
        }
        return nextPingWithDefault;
    }

    public static final <T> sz2<T> delayedPing(ValueHolder3<T> valueHolder3, long delayMillis) {
        Intrinsics.checkNotNullParameter(valueHolder3, "<this>");
        sz2 single = valueHolder3.next().v(delayMillis, TimeUnit.MILLISECONDS).g(it -> pingOrImmediate(it));
        Intrinsics.checkNotNullExpressionValue(single, "nextPing()\n        .dela\u2026)\n            }\n        }");
        return single;
    }
}
