/*
 * Immutable triple of ints that converts to and from an Android Bundle, storing each value under a
 * short base-36 key.
 */
package unnamed;

import android.os.Bundle;

public final class PositionTriple implements p10 {
    public static final p10.s<PositionTriple> CREATOR = PositionTriple::fromBundle;

    public static final PositionTriple EMPTY = new PositionTriple(0, 0, 0);
    public final  int first;
    public final  int second;
    public final int third;


    public PositionTriple(int i, int i2, int i3) {
        this.first  = i;
        this.second = i2;
        this.third  = i3;
    }

    /**
     * Base-36 text of the index: 0, 1 and 2 become "0", "1" and "2".
     */
    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }

    private static PositionTriple fromBundle(Bundle bundle) {
        // Missing keys fall back to 0, so an empty Bundle yields a triple equal to EMPTY.
        return new PositionTriple(bundle.getInt(keyFor(0), 0), bundle.getInt(keyFor(1), 0), bundle.getInt(keyFor(2), 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionTriple)) {
            return false;
        }
        PositionTriple positionTriple = (PositionTriple) obj;
        if (this.first == positionTriple.first && this.second == positionTriple.second && this.third == positionTriple.third) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31. For example, (1, 2, 3) gives (528 * 31 + 2) * 31 + 3 = 507473.
        return ((((527 + this.first) * 31) + this.second) * 31) + this.third;
    }

    /**
     * Writes the three values under the same keys fromBundle reads, so a round trip gives back an
     * equal triple.
     */
    @Override
    public Bundle s() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), this.first);
        bundle.putInt(keyFor(1), this.second);
        bundle.putInt(keyFor(2), this.third);
        return bundle;
    }
}
