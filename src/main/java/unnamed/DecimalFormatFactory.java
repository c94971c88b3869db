/*
 * Builds, as a shared no-argument Kotlin function, a DecimalFormat that uses the default locale's
 * pattern but a plain space as grouping separator, so a grouped 1234567 prints as 1 234 567.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

final class DecimalFormatFactory extends Lambda implements Function0 {
    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    DecimalFormatFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DecimalFormat instance = new DecimalFormat();
        DecimalFormatSymbols decimalFormatSymbols = instance.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(' ');
        // getDecimalFormatSymbols returns a copy, so the change only takes effect once it is set
        // back.
        instance.setDecimalFormatSymbols(decimalFormatSymbols);
        return instance;
    }
}
