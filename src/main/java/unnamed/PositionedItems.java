/*
 * Extends DashedLineStyle over ChartEntry, adding a first index and a last index.
 */
package unnamed;

public interface PositionedItems extends DashedLineStyle<ChartEntry> {
    int getFirstIndex();
    int getLastIndex();
}
