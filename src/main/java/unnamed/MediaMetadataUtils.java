/*
 * Compares two media metadata objects key by key. Bitmaps count as equal when their pixels match,
 * and ratings count as equal when all their readable properties agree. The provider argument is
 * not consulted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import java.util.Set;

public final class MediaMetadataUtils {
    public static boolean areMetadataEqual(MediaSessionConnector.MetadataProvider provider, MediaMetadataCompat metadata1, MediaMetadataCompat metadata2) {
        // Identical references are equal without further checks.
        if (metadata1 == metadata2) {
            return true;
        }
        // Different key counts rule out equality. With equal counts, only the first object's keys
        // are walked, and a key missing from the second reads as null there.
        if (metadata1.size() != metadata2.size()) {
            return false;
        }
        Set<String> keySet = metadata1.keySet();
        Bundle bundle1 = metadata1.getBundle();
        Bundle bundle2 = metadata2.getBundle();
        for (String key : keySet) {
            Object value1 = bundle1.get(key);
            Object value2 = bundle2.get(key);
            // Values that are the same reference, including both null, need no further check.
            if (value1 != value2) {
                if ((value1 instanceof Bitmap) && (value2 instanceof Bitmap)) {
                    if (!((Bitmap) value1).sameAs((Bitmap) value2)) {
                        return false;
                    }
                } else if ((value1 instanceof RatingCompat) && (value2 instanceof RatingCompat)) {
                    RatingCompat rating1 = (RatingCompat) value1;
                    RatingCompat rating2 = (RatingCompat) value2;
                    // Ratings match only when heart, rated, thumb, percent, star and style all
                    // agree.
                    if (!(rating1.hasHeart() == rating2.hasHeart() &&
                            rating1.isRated() == rating2.isRated() &&
                            rating1.isThumbUp() == rating2.isThumbUp() &&
                            rating1.getPercentRating() == rating2.getPercentRating() &&
                            rating1.getStarRating() == rating2.getStarRating() &&
                            rating1.getRatingStyle() == rating2.getRatingStyle())) {
                        return false;
                    }
                } else if (!EqualityUtils.areEqual(value1, value2)) {
                    return false;
                }
            }
        }
        return true;
    }

}
