/*
 * Supplies cover photos and accent colors from one shared instance. loadCoverPhoto turns the first
 * item of an AudioEffectsEvent into a Photo by rewriting its url and merging it through
 * ContentMerger into the app database. It has separate fallbacks for a null event, an empty one
 * and an unusable item. accentColorOf reads a stored color from the database and otherwise falls
 * back to the same color the default cover carries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPhoto;
import ru.pelraro.moosic.model.entities.Photo;

public final class CoverPhotoHelper {

    private static final Photo defaultCover;
    private static final String cacheKey = String.valueOf(0x24e);
    public static final CoverPhotoHelper instance;

    private CoverPhotoHelper() {
    }

    public final int accentColorOf(Photo cover) {
        boolean ready;
        Intrinsics.checkNotNullParameter(cover, "cover");
        ready = false;
        // Ids of 0 or below skip the database lookup and go straight to the fallback color; a
        // stored photo counts only once its color is marked ready.
        if (cover.get_id() > 0L) {
            Photo photo = App2.getDatabase().getPhotoDao().getByEntity(cover);
            if (photo != null && photo.getAccentColorReady()) {
                ready = true;
            }
            if (ready) {
                return photo.getAccentColor();
            }
        }
        return -5969678;
    }

    public final AudioEffectsEvent.Item firstSource(AudioEffectsEvent snapshot) {
        if (snapshot == null) return null;
        if (snapshot.items.isEmpty()) {
            return null;
        } else {
            return snapshot.items.get(0);
        }
    }

    public final Photo getDefaultCover() {
        return defaultCover;
    }

    public final String getCacheKey() {
        return cacheKey;
    }

    public final Photo loadCoverPhoto(AudioEffectsEvent snapshot) {
        if (snapshot == null) {
            return Photo.Companion.getEMPTY();
        }
        // An empty item list returns the shared default cover, not EMPTY, so the caller gets a
        // photo whose accent color is already marked ready.
        if (snapshot.items.isEmpty()) {
            return defaultCover;
        }
        AudioEffectsEvent.Item qi = firstSource(snapshot);
        if (qi == null) {
            return Photo.Companion.getEMPTY();
        }
        String url = App2.getDebugApiSet().fixSslForSandbox(qi.url);
        if (url == null) {
            return Photo.Companion.getEMPTY();
        }
        GsonPhoto photo = new GsonPhoto();
        photo.setUrl(url);
        ContentMerger merger = ContentMerger.instance;
        MusicDatabase owner = App2.getDatabase();
        return merger.mergePhoto(owner, photo);
    }

    static {
        Photo p = new Photo();
        p.setAccentColor(-5969678);
        p.setAccentColorReady(true);
        defaultCover = p;
        instance = new CoverPhotoHelper();
    }
}
