/*
 * Holds a value that animations can query for each frame. computeValue packs the frame parameters
 * into one reused FrameInfo and hands it to getValue, which subclasses may override.
 */
package unnamed;

public class KeyframeValue<T> {
    private BaseKeyframeAnimation<?, ?> listener;
    private final FrameInfo<T> keyframe = new FrameInfo<>();
    protected T value;

    public KeyframeValue() {
        this.value = null;
    }

    public KeyframeValue(T t) {
        this.value = t;
    }

    public final void setListener(BaseKeyframeAnimation<?, ?> baseKeyframeAnimation) {
        this.listener = baseKeyframeAnimation;
    }

    public final T computeValue(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        return getValue(this.keyframe.set(f, f2, t, t2, f3, f4, f5));
    }

    /**
     * This base version ignores the frame and returns the stored value.
     */
    public T getValue(FrameInfo<T> frameInfo) {
        return this.value;
    }
}
