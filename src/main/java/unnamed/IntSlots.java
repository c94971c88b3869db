/*
 * Fixed block of ten int slots plus a bitmask in which bit i is on once slot i has been set.
 * Getters for slots 1, 4, 5 and 7 return their own fallback when the bit is off. get reads the raw
 * array, which holds 0 for a slot never set.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntSlots {
    public static final Companion Companion = new Companion(null);
    private final int[] slots = new int[10];
    private int mask;

    public int count() {
        // Counts set slots; for example, mask 0b10010 (slots 1 and 4) gives 2.
        return Integer.bitCount(this.mask);
    }

    public int get(int i) {
        return this.slots[i];
    }

    public int getSlot1() {
        return (this.mask & 2) != 0 ? this.slots[1] : -1;
    }

    public int getSlot4() {
        return (this.mask & 16) != 0 ? this.slots[4] : Integer.MAX_VALUE;
    }

    public int getSlot5OrDefault(int i) {
        return (this.mask & 32) != 0 ? this.slots[5] : i;
    }

    public int getSlot7() {
        return (this.mask & 128) != 0 ? this.slots[7] : 65535;
    }

    public boolean has(int i) {
        return ((1 << i) & this.mask) != 0;
    }

    public IntSlots set(int i, int i2) {
        // Indices outside 0 to 9 are ignored without error, and the instance is returned for
        // chaining.
        if (i >= 0) {
            int[] iArr = this.slots;
            if (i < iArr.length) {
                this.mask |= 1 << i;
                iArr[i] = i2;
            }
        }
        return this;
    }

    public void copyFrom(IntSlots intSlots) {
        Intrinsics.checkNotNullParameter(intSlots, "other");
        for (int i = 0; i < 10; i++) {
            // Only slots set in the other instance overwrite this one, and slots set only here are
            // kept, so this merges rather than replaces.
            if (intSlots.has(i)) {
                set(i, intSlots.get(i));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
