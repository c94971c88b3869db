// Stand-in for the media cache of the myTarget ad SDK (not served here). It caches no ad media: nothing resolves,
// so a required video leaves its banner out.
package unnamed;

import android.content.Context;

public final class MediaResolver {
    private static final MediaResolver INSTANCE = new MediaResolver();

    public static MediaResolver getInstance() {
        return INSTANCE;
    }

    public Object resolve(String url, Object options, Context context) {
        return null;
    }
}
