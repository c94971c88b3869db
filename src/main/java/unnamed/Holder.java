/*
 * Empty final class with no members or behavior of its own.
 */
package unnamed;

final class Holder {}
