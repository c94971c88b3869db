/*
 * Single-method predicate that tests a start-to-end range of a character sequence.
 */
package unnamed;

public interface CharFilter {
    boolean accept(CharSequence charSeq, int start, int end);
}
