/*
 * Concrete subclass of HolderAdapter that adds no members of its own.
 */
package unnamed;

class BaseHolderAdapter extends HolderAdapter {}
