/*
 * Generates pseudo-random ints from five words of shifting state plus a counter that grows by
 * 362437 on each call and is added to every output. Both constructors go through the six-value
 * form, which rejects all-zero shift words and then calls next 64 times before returning.
 */
package unnamed;

import java.io.Serializable;

public final class XorShiftRandom extends AbstractRandom implements Serializable {
    private static final XorShiftRandom.Companion Companion = new XorShiftRandom.Companion(null);
    private int x;
    private int y;
    private int z;
    private int w;
    private int v;
    private int addend;

    public XorShiftRandom(int seed1, int seed2) {
        // Two-seed form: z and w start at 0, v at ~seed1, and the counter mixes both seeds. Since
        // seed1 and ~seed1 are never both zero, this form always passes the check; seeds 0 and 0
        // give v = -1 and counter 0.
        this(seed1, seed2, 0, 0, ~seed1, seed1 << 10 ^ seed2 >>> 4);
    }

    public XorShiftRandom(int seed1, int seed2, int seed3, int seed4, int seed5, int seed6) {
        this.x = seed1;
        this.y = seed2;
        this.z = seed3;
        this.w = seed4;
        this.v = seed5;
        this.addend = seed6;
        // Only the five shift words count here; the counter may be zero.
        if (!((seed1 | seed2 | seed3 | seed4 | seed5) != 0)) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        } else {
            // Discard the first outputs to mix the seed into the state.
            for(int i = 0; i < 64; ++i) {
                next();
            }

        }
    }

    @Override
    public int next() {
        // The oldest word x is shifted and folded into the newest slot while the others move down
        // one place.
        int t = this.x;
        t ^= t >>> 2;
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v = this.v;
        this.w = v;
        this.v = v ^ v << 4 ^ (t ^ t << 1);
        // The counter wraps silently on overflow, as Java int arithmetic does.
        return this.v + (this.addend += 362437);
    }

    @Override
    public int nextInt(int bitCount) {
        return RangeUtilsKt.shiftRightMasked(this.next(), bitCount);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
