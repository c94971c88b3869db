/*
 * Bundles a holder for a list of resolved items with a CountDownLatch, the usual pairing for
 * making one thread wait until another stores a result.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class LatchedCallback implements ResultCallback {
    final CountDownLatch latch;
    final ValueHolder4<List<ResolvedItem>> resultRef;

    LatchedCallback(ValueHolder4<List<ResolvedItem>> resultRef, CountDownLatch countDownLatch) {
        this.resultRef = resultRef;
        this.latch = countDownLatch;
    }
}
