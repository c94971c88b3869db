package unnamed;

/**
 * Implements Marker and declares no state or members of its own.
 */
public final class EmptyMarker implements Marker {
}
