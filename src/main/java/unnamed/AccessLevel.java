/*
 * Three outcomes of an access check: allowed, forbidden or partially allowed.
 */
package unnamed;

public enum AccessLevel {
    ALLOWED,
    FORBIDDEN,
    PARTIALLY_ALLOWED
}
