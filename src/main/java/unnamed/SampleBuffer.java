/*
 * Fixed-capacity float storage with a value range and size, head and position counters for
 * subclasses. reset() rewinds only position and leaves size, head and data as they are.
 */
package unnamed;

public abstract class SampleBuffer<T> {
    protected float lowerBound = 1f;
    protected float upperBound = 1f;
    protected int size = 0;
    protected int head = 0;
    protected int position = 0;
    public final float[] data;

    public SampleBuffer(int capacity) {
        data = new float[capacity];
    }

    public int getCapacity() {
        return data.length;
    }

    public void setRange(float lower, float upper) {
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    public void reset() {
        position = 0;
    }
}
