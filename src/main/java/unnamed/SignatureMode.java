/*
 * Lists three signature modes: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED
}
