/*
 * Package-private BaseException subclass that adds no members.
 */
package unnamed;

class LegacyHelper extends BaseException {
}
