/*
 * Declares nothing of its own; everything comes from PlaceholderRoot.
 */
package unnamed;

class PlaceholderBase extends PlaceholderRoot {

}
