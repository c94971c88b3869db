/*
 * Supplies option-set providers: a default one, or one built from a request and pair.
 */
package unnamed;

public interface LoaderFactory {
    Providers.Provider<OptionSet> createDefault();

    Providers.Provider<OptionSet> create(
            LoaderRequest playlist,
            WebvttNotePair params);
}
