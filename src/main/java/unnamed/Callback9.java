package unnamed;

/**
 * Declares no members, so implementers take on no obligations.
 */
@FunctionalInterface
public interface Callback9 {
}
