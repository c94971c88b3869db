/*
 * Exposes one int value through its single method, getNumber.
 */
package unnamed;

public interface NumberHolder {
    int getNumber();
}
