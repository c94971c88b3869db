/*
 * Factory contract that builds a PlaybackFactory for a given PlayableItem.
 */
package unnamed;

public interface ModelLoaderFactory2 {
    PlaybackFactory create(PlayableItem item);
}
