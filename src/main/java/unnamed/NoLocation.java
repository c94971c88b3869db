/*
 * Shared singleton Location whose provider name marks that no real position is known.
 */
package unnamed;

import android.location.Location;

/**
 * Placeholder for a missing location.
 */
public final class NoLocation extends Location {
    public static final NoLocation INSTANCE = new NoLocation();

    private NoLocation() {
        super("NO_LOCATION");
    }
}
