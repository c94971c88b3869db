/*
 * Wraps a byte array as a Resource: it stores the result of ByteArrayUtils.copy, get returns that
 * stored array, getSize is its length, and recycle does nothing.
 */
package unnamed;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = ByteArrayUtils.copy(data);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public void recycle() {
    }
}
