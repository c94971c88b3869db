/*
 * Decides whether a privacy event should be tracked: only AnonymousEvent instances qualify, and
 * only when at least one of the listed type checks is true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EventFilters {
    public static final boolean isTrackableEvent(PrivacyEvent event) {
        // A null event throws here instead of returning false.
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof AnonymousEvent) {
            AnonymousEvent anonymousEvent = (AnonymousEvent) event;
            if (anonymousEvent.isPlayEvent() || anonymousEvent.isDownloadEvent()
                    || anonymousEvent.isSearchEvent()
                    || anonymousEvent.isLikeEvent()
                    || anonymousEvent.isShareEvent()
                    || anonymousEvent.isPlaylistEvent()
                    || anonymousEvent.isAlbumEvent()
                    || anonymousEvent.isArtistEvent()
                    || anonymousEvent.isRadioEvent()
                    || anonymousEvent.isOfflineEvent()
            ) {
                return true;
            }
        }

        // Any other PrivacyEvent subtype, or an anonymous event matching none of the checks, is
        // not trackable.
        return false;
    }
}
