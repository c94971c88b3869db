/*
 * A package-private subclass of AbstractBase that declares no members of its own.
 */
package unnamed;

class LibraryAliasBase extends AbstractBase {
}
