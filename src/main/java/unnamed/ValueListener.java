/*
 * Callback that reports a new long value at a given index.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int index, long val);
}
