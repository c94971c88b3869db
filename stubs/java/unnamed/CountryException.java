package unnamed;

/** Stand-in of the VK SDK's country picker row, which the tree lacks: the base of its letter headers and countries. */
public abstract class CountryException {
}
