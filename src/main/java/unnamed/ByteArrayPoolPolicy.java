/*
 * Adapter that lets a pool tagged "ByteArrayPool" allocate byte arrays and measure each one by its
 * length; size() returns a fixed 1.
 */
package unnamed;

public final class ByteArrayPoolPolicy implements TagArrayAdapter<byte[]> {
    public int sizeOf(byte[] bArr) {
        return bArr.length;
    }

    @Override
    public byte[] newArray(int i) {
        return new byte[i];
    }

    public String getTag() {
        return "ByteArrayPool";
    }

    public int size() {
        return 1;
    }
}
