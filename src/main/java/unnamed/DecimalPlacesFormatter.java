package unnamed;

import java.text.DecimalFormat;

/**
 * Used to format floats to decimal places.
 */
public class DecimalPlacesFormatter extends FloatFormatter {

    protected int decimalPlaces;
    protected DecimalFormat decimalFormat;

    /**
     * Constructor that takes the number of decimal places.
     *
     * @param digits
     */
    public DecimalPlacesFormatter(int digits) {
        setDecimalPlaces(digits);
    }

    @Override
    public String format(float value) {
        return decimalFormat.format(value);
    }

    /**
     * Builds the format pattern for the given number of decimal places.
     *
     * @param decimalPlaces
     */
    public void setDecimalPlaces(int decimalPlaces) {

        this.decimalPlaces = decimalPlaces;

        String b = "0";
        StringBuffer f = new StringBuffer();
        // For 2 places this builds ".00", giving the pattern "###,###,###,##0.00", so 1234.5f
        // formats as "1,234.50". Zero or negative adds no fraction part.
        for (int j = 0; j < decimalPlaces; j++) {
            if (j == 0) f.append(".");
            f.append(b);
        }

        decimalFormat = new DecimalFormat("###,###,###,##0" + f.toString());
    }

}
