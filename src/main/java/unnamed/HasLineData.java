/*
 * Chart data provider that also returns its line data as ItemList2.
 */
package unnamed;

public interface HasLineData extends ChartDataProvider
{
	ItemList2 getLineData();
}
