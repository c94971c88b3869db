/*
 * Immutable key made of two strings and two ints, with value equality; equals and hashCode both
 * use the same four fields.
 */
package unnamed;

public final class PairKey {
    public final String first;
    public final String second;
    public final int firstNumber;
    public final int secondNumber;

    public PairKey(String str, String str2, int num1, int num2) {
        this.first = str;
        this.second = str2;
        this.firstNumber = num1;
        this.secondNumber = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        // The cheap int comparisons run first, and the strings are compared through
        // ObjectsHelper.equal only when both numbers match.
        if (this.firstNumber == pairKey.firstNumber && this.secondNumber == pairKey.secondNumber && ObjectsHelper.equal(this.first, pairKey.first) && ObjectsHelper.equal(this.second, pairKey.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectsHelper.hash(this.first, this.second, this.firstNumber, this.secondNumber);
    }
}
