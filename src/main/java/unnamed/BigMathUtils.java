/*
 * Divides BigIntegers to a whole quotient under a caller-chosen rounding mode.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigMathUtils {
    private static final double LN10 = Math.log(10.0d);
    private static final double LN2 = Math.log(2.0d);
    // Leading hexadecimal digits of the square root of two
    static final BigInteger hexConstant = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

    /**
     * Scale 0 leaves no fraction, so toBigIntegerExact succeeds: 7/2 gives 4 with HALF_UP and 3
     * with DOWN, and a zero divisor throws.
     */
    public static BigInteger divideToIntegerRounded(BigInteger bigInteger, BigInteger bigInteger2, RoundingMode roundingMode) {
        return new BigDecimal(bigInteger).divide(new BigDecimal(bigInteger2), 0, roundingMode).toBigIntegerExact();
    }
}
