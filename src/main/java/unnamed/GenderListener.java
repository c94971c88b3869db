/*
 * Callbacks for a range update and for a single selected index.
 */
package unnamed;

public interface GenderListener {
    void onRangeChanged(int modality, int rangeFrom, int max, int start, int length);
    void onIndexSelected(int indexFrom);
}
