/*
 * Single-method contract for anything that can report whether it is enabled.
 */
package unnamed;

public interface Toggleable {
    boolean isEnabled();
}
