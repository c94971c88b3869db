/*
 * Implements Bridge without declaring any members of its own.
 */
package unnamed;

public final class EmptyBridge implements Bridge {
}
