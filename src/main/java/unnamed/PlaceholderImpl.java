/*
 * Final implementation of Placeholder that declares no members of its own.
 */
package unnamed;

public final class PlaceholderImpl implements Placeholder {
}
