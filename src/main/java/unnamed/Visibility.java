package unnamed;

/**
 * The on/off flags a list host may give its rows (a row's extra actions shown, swiping allowed).
 * Off unless the host overrides them; DefaultImpls (also called as Defaults) holds the default
 * bodies, taking the host first.
 */
public interface Visibility {
    default boolean checkEnabled() {
        return DefaultImpls.checkEnabled(this);
    }

    default boolean isPlaylistEnabled() {
        return DefaultImpls.isPlaylistEnabled(this);
    }

    class DefaultImpls {
        public static boolean isVisible(Visibility $this) {
            return false;
        }

        public static boolean isHidden(Visibility $this) {
            return false;
        }

        public static boolean isAvailable(Visibility $this) {
            return false;
        }

        public static boolean checkEnabled(Visibility $this) {
            return false;
        }

        public static boolean isPlaylistEnabled(Visibility $this) {
            return false;
        }
    }

    final class Defaults extends DefaultImpls {
    }
}
