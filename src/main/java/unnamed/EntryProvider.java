/*
 * A contract that starts a cancelable lookup for an entry given an int of bits.
 */
package unnamed;

public interface EntryProvider {
    CancelableTask findEntry(int bits);
}
