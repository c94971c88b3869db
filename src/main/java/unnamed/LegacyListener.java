/*
 * Deprecated interface adding no members to MediaSource2.Listener.
 */
package unnamed;

@Deprecated
public interface LegacyListener extends MediaSource2.Listener {
}
