/*
 * Turns float values into text; every method funnels into format, which by default uses string
 * concatenation (1.5f gives "1.5"), so overriding format alone changes all outputs.
 */
package unnamed;

public abstract class FloatFormatter {
	public String formatWithSpec(float value, BarEntry entry) {
		return format(value);
	}
	
	public String format(float value) {
		return "" + value;
	}
	
	public String formatMeasurement(ChartEntry renderContext) {
		return format(renderContext.getMeasurement());
	}

	public String formatWithUnit(BarEntry barEntry) {
		return format(barEntry.getValue());
	}

	public String formatWithOptions(float value, AxisBase formatOptions) {
		return format(value);
	}
}
