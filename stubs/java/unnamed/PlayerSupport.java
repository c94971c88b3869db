// Stand-in for the player check of the myTarget ad SDK (not served here): whether ExoPlayer is on the class path.
package unnamed;

public final class PlayerSupport {
    private PlayerSupport() {
    }

    public static boolean isAvailable() {
        try {
            Class.forName("com.google.android.exoplayer2.ExoPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
