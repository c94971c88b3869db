/*
 * Implements the RandomBase operations by forwarding each one to the java.util.Random that
 * subclasses return from getRandom, which is fetched again on every draw.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    public abstract Random getRandom();

    @Override // unnamed.RandomBase
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // unnamed.RandomBase
    public int nextIntBits(int i) {
        return RandomUtils.shiftRightMasked(getRandom().nextInt(), i);
    }

    @Override // unnamed.RandomBase
    public int nextIntBounded(int i) {
        // Random.nextInt(bound) yields 0 to i-1 and throws IllegalArgumentException when i is not
        // positive.
        return getRandom().nextInt(i);
    }

    @Override // unnamed.RandomBase
    public long nextLong2() {
        return getRandom().nextLong();
    }
}
