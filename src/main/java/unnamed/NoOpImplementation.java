/*
 * Declares no members, so it adds nothing beyond what Marker itself supplies.
 */
package unnamed;

public final class NoOpImplementation implements Marker {
}
