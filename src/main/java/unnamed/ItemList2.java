/*
 * SeriesCollection typed to LineDataSet, created empty or from given sets.
 */
package unnamed;

public class ItemList2 extends SeriesCollection<LineDataSet> {
	public ItemList2() {
	}

	public ItemList2(LineDataSet... dataSets) {
		super(dataSets);
	}
}
