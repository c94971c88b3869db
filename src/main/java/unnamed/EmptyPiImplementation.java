/*
 * Implements PiProvider but declares no members of its own.
 */
package unnamed;

public final class EmptyPiImplementation implements PiProvider {
}
