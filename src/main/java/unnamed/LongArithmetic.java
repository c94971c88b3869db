/*
 * Declares long arithmetic operations, a zero value, a sign query and a conversion of a long value
 * to kc4.
 */
package unnamed;

public interface LongArithmetic {
    long abs(long value);

    long add(long first, long second);

    long divide(long first, long second);

    boolean isNegative();

    long multiply(long first, long second);

    long negate(long value);

    long remainder(long first, long second);

    long subtract(long first, long second);

    kc4 toDurationUnit(long value);

    long zero();
}
