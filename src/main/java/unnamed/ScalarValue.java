/*
 * Holds a single boolean, number or string as a JsonElement. Numbers compare and hash by numeric
 * value across types, so Integer 5 equals Long 5 and Integer 2 equals Double 2.0. The conversion
 * methods read a numeric value directly and parse the text of any other value.
 */
package unnamed;

import java.math.BigInteger;

public final class ScalarValue extends JsonElement {
    private final Object value;

    public ScalarValue(Boolean bool) {
        this.value = Checks.checkNotNull(bool);
    }

    public ScalarValue(Number number) {
        this.value = Checks.checkNotNull(number);
    }

    public ScalarValue(String string) {
        this.value = Checks.checkNotNull(string);
    }

    // True when the value is a number of a whole-number type.
    private static boolean isIntegral(ScalarValue scalarValue) {
        if (scalarValue.value instanceof Number) {
            Number number = (Number)scalarValue.value;
            // Float, Double and any other Number subclass count as non-integral and take the
            // floating comparison path.
            if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    @Override
    public long getAsLong() {
        // A numeric value is truncated (3.9 gives 3); a string such as "42" is parsed; a boolean
        // reaches Long.parseLong as "true" and throws NumberFormatException.
        return this.isNumber() ? this.getNumber().longValue() : Long.parseLong(this.getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && ScalarValue.class == obj.getClass()) {
            ScalarValue jsonLiteral = (ScalarValue)obj;
            if (this.value == null) {
                return jsonLiteral.value == null;
            } else if (isIntegral(this) && isIntegral(jsonLiteral)) {
                // Integral values of different boxed types compare by long, so Byte 7 equals
                // BigInteger 7.
                return this.getNumber().longValue() == jsonLiteral.getNumber().longValue();
            } else if (this.value instanceof Number && jsonLiteral.value instanceof Number) {
                double a = this.getNumber().doubleValue();
                double b = jsonLiteral.getNumber().doubleValue();
                // NaN is made equal to NaN, which plain == would reject; -0.0 == 0.0 already
                // holds.
                return a == b || Double.isNaN(a) && Double.isNaN(b);
            } else {
                // Booleans and strings compare with their own equals, so the string "5" never
                // equals the number 5.
                return this.value.equals(jsonLiteral.value);
            }
        } else {
            return false;
        }
    }

    public int asInteger() {
        // Same rules as getAsLong, but intValue narrows, so Long 4294967297 gives 1.
        return this.isNumber() ? this.getNumber().intValue() : Integer.parseInt(this.getAsString());
    }

    public double asDouble() {
        return this.isNumber() ? this.getNumber().doubleValue() : Double.parseDouble(this.getAsString());
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        } else {
            long value;
            if (isIntegral(this)) {
                // Widening to double first lets Integer 2 hash like Double 2.0, matching equals.
                value = Double.doubleToLongBits((double)this.getNumber().longValue());
                // Hashes the value as a double and folds it into 32 bits, so equal integral values
                // of any type, and equal floating values, hash alike.
                return (int)(value ^ value >>> 32);
            } else if (!(this.value instanceof Number)) {
                return this.value.hashCode();
            } else {
                double d = this.getNumber().doubleValue();
                // -0.0 is mapped to 0.0 because equals treats them as equal while their bit
                // patterns differ.
                value = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
                return (int)(value ^ value >>> 32);
            }
        }
    }

    @Override
    public String getAsString() {
        if (this.isNumber()) {
            return this.getNumber().toString();
        } else if (this.isBoolean()) {
            return ((Boolean)this.value).toString();
        } else {
            return (String)this.value;
        }
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public Number getNumber() {
        // A string value is wrapped in a LazyNumber built from its text rather than being parsed
        // here.
        return this.value instanceof String ? new LazyNumber((String)this.value) : (Number)this.value;
    }

    public boolean getAsBoolean() {
        // Parsing yields true only for "true" in any letter case, so numbers and other strings
        // give false.
        return this.isBoolean() ? (Boolean)this.value : Boolean.parseBoolean(this.getAsString());
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
