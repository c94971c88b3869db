/*
 * Enumerates two constants, REPLACE and KEEP, with no behaviour attached here.
 */
package unnamed;

public enum ConflictPolicy {
	REPLACE,
	KEEP
}
