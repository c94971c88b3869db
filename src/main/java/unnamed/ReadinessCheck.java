/*
 * Declares one boolean query telling whether the implementer is available.
 */
package unnamed;

public interface ReadinessCheck {
    boolean isAvailable();
}
