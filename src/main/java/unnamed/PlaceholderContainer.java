/*
 * A BaseContainer subtype that adds no members of its own.
 */
package unnamed;

class PlaceholderContainer extends BaseContainer {
}
