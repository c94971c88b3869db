/*
 * Formats floats with digit grouping and a fixed number of decimal places.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends FloatFormatter {
    protected DecimalFormat formatter;
    protected int decimalPlaces;

    public DecimalValueFormatter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        StringBuffer b = new StringBuffer();
        // Builds the fraction part: 2 places yields "###,###,###,##0.00", while 0 or a negative
        // count adds nothing, so there is no decimal point.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String format(float value) {
        return formatter.format(value);
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }
}
