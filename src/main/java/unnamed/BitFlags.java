/*
 * Splits an int into one boolean for each power of two from 1 to 4096 and keeps the raw value for
 * getBits.
 */
package unnamed;

public class BitFlags {
    private final int bits;

    public static final BitFlags LARGE_BUFFER =
        new BitFlags(4096);

    public static final BitFlags SMALL_BUFFER =
            new BitFlags(64);


    public final boolean bit1;
    public final boolean bit2;
    public final boolean bit4;
    public final boolean bit8;
    public final boolean bit16;
    public final boolean bit32;
    public final boolean bit64;
    public final boolean bit128;
    public final boolean bit256;
    public final boolean bit512;
    public final boolean bit1024;
    public final boolean bit2048;
    public final boolean bit4096;

    /**
     * Each field is true when its bit is set: fromBits(5) sets bit1 and bit4, LARGE_BUFFER (4096)
     * sets only bit4096, and SMALL_BUFFER (64) sets only bit64. Bits above 4096 stay in bits but
     * have no flag.
     */
    private BitFlags(int bits) {
        this.bits = bits;

        this.bit1 = (bits & 1) == 1;
        this.bit2 = (bits & 2) == 2;
        this.bit4 = (bits & 4) == 4;
        this.bit8 = (bits & 8) == 8;
        this.bit16 = (bits & 0x10) == 16;
        this.bit32 = (bits & 0x20) == 32;
        this.bit64 = (bits & 0x40) == 64;
        this.bit128 = (bits & 0x80) == 128;
        this.bit256 = (bits & 0x100) == 256;
        this.bit512 = (bits & 0x200) == 512;
        this.bit1024 = (bits & 0x400) == 1024;
        this.bit2048 = (bits & 0x800) == 2048;
        this.bit4096 = (bits & 0x1000) == 4096;
    }

    public static BitFlags fromBits(int bits) {
        return new BitFlags(bits);
    }
    public int getBits() {
        return bits;
    }
}
