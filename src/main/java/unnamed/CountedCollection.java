/*
 * Adds an int getCount to ChartDataSet2 for ChartEntry-bounded elements.
 */
package unnamed;

public interface CountedCollection<T extends ChartEntry> extends ChartDataSet2<T> {
    int getCount();
}
