package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The item that plays while the player is muted for an audio ad (PlayerBase.getAudioEffectsEvent,
 * MediaMetadataProvider); ad loading is not in the tree, so the player never holds one.
 */
public final class AudioEffectsEvent {
    /** The ad's title, shown as the media session's title while it plays. */
    public String title;
    /** The ad's sources; the first one's url gives the cover (CoverPhotoHelper.loadCoverPhoto). */
    public final List<Item> items = new ArrayList<>();

    public static final class Item {
        public String url;
    }
}
