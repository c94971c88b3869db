package unnamed;

/**
 * A list host's switch for the optional row gestures (swipe, extra menu entries) that its click
 * listeners share. Nothing turns it on: each check answers false, under the names the listeners
 * call it by.
 */
public interface Visibility {

    class DefaultImpls {
        public static boolean isVisible(Visibility host) {
            return false;
        }

        public static boolean isAvailable(Visibility host) {
            return false;
        }
    }

    final class Defaults extends DefaultImpls {
        public static boolean checkEnabled(Visibility host) {
            return false;
        }

        public static boolean isPlaylistEnabled(Visibility host) {
            return false;
        }

        public static boolean isHidden(Visibility host) {
            return false;
        }
    }
}
