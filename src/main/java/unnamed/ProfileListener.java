/*
 * Receives either a loaded profile state or an error result.
 */
package unnamed;

public interface ProfileListener {

    void onProfileLoaded(final NetworkState profile);

    void onError(final SeekMapResult error);
}
