/*
 * Holds an int of bits. hasBits is true only when all requested bits are set: with bits 6, asking
 * for 2 or 6 gives true, and asking for 3 gives false.
 */
package unnamed;

public final class BitMask {
    private int bits;

    public BitMask(int bits) {
        this.bits = bits;
    }

    public final void setBits(int bits) {
        this.bits = bits;
    }

    public final boolean hasBits(int bits) {
        return (this.bits & bits) == bits;
    }
}
