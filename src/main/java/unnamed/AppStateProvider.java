package unnamed;

public interface AppStateProvider {
    default boolean isReady() {
        return ViewModeChecks.isEnabledDefault(this);
    }

    boolean isLoading();

    final class ViewModeChecks {
        public static boolean isDownloadedOnly(AppStateProvider state) {
            // This is true only on a my-music screen while the view mode is DOWNLOADED_ONLY.
            if (!state.isLoading() || App2.getProfileVersion().getMyMusic().getViewMode() != MusicViewMode.DOWNLOADED_ONLY) {
                return false;
            }

            return true;
        }

        public static boolean isEnabledDefault(AppStateProvider state) {
            return false;
        }
    }
}
