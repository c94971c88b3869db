package unnamed;

/**
 * The no-argument constructor starts with no series, and the varargs one passes its series to the
 * superclass.
 */
public class ItemList2 extends SeriesCollection<DataSeries> {
	public ItemList2() {
	}

	public ItemList2(DataSeries... dataSets) {
		super(dataSets);
	}
}
