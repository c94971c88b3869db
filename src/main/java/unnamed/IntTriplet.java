/*
 * Serializable holder of three ints; first and second can be reassigned, while third is fixed at
 * construction.
 */
package unnamed;

import java.io.Serializable;

public final class IntTriplet implements Serializable {

    public int first;
    public int second;
    public final int third;

    public IntTriplet(int a, int b, int c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }
}
