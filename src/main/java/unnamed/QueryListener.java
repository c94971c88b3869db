package unnamed;

/**
 * Callback pair for a submitted query string or a cleared query.
 */
public interface QueryListener {
    void onQuerySubmitted(String str);

    void onQueryCleared();
}
