/*
 * Adapts a CountDownLatch to a no-argument Kotlin function. Each invocation counts the latch down
 * once and returns Unit, which lets a thread waiting on the latch resume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CountDownLatch;

final class CountDownCallback extends Lambda  implements Function0 {
    final CountDownLatch latch;

    CountDownCallback(CountDownLatch latch) {
        super(0);
        this.latch = latch;
    }

    @Override
    public Object invoke() {
        countDown();
        return Unit.INSTANCE;
    }

    public final void countDown() {
        this.latch.countDown();
    }
}
