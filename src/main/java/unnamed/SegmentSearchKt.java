package unnamed;

public final class SegmentSearchKt {

    /**
     * Converts an offset to a segment index: searches the segment starts for offset + 1 and
     * returns the found index, or the insertion point when there is no exact match.
     */
    public static final int segmentIndex(TextSegments $this$segmentIndex, int offset) {

        // Searches for offset + 1 over all segments. With starts {0, 5, 9}, offset 4 finds 5 at
        // index 1, and offset 5 gets insertion point 2.
        int binarySearch = binarySearch($this$segmentIndex.getStarts(), offset + 1, 0, $this$segmentIndex.getSegments().length);
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }

    /**
     * Searches the range [fromIndex, toIndex) of a sorted array for the given element.
     * Returns its index if found, otherwise (-insertionPoint - 1).
     */
    public static final int binarySearch(int[] $this$binarySearch, int element, int fromIndex, int toIndex) {

        int low = fromIndex;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows int.
            int middle = (low + high) >>> 1;
            int midVal = $this$binarySearch[middle];

            if (midVal < element) {
                low = middle + 1;
            } else if (midVal > element) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // This is always negative, so a miss can't be confused with a hit at index 0.
        return -low - 1;
    }
}
