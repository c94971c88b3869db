/*
 * Backs the random abstraction with ThreadLocalRandom, fetching the current thread's generator on
 * each call rather than holding one, so one instance can serve many threads.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomAdapter extends AbstractRandom {
    @Override
    public int nextIntInRange(int originInclusive, int bound) {
        // The bound is exclusive and must exceed the origin, or ThreadLocalRandom throws
        // IllegalArgumentException, as it does for (3, 3).
        return ThreadLocalRandom.current().nextInt(originInclusive, bound);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        NullChecks.checkExpressionValue(random, "current()");
        return random;
    }

    @Override
    public long nextLongBelow(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public long nextLongInRange(long originInclusive, long bound) {
        return ThreadLocalRandom.current().nextLong(originInclusive, bound);
    }
}
