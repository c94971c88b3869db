// Stand-in for the instream banner parser of the myTarget ad SDK (not served here). Its banner format belongs to
// the ad service, which is not rebuilt: no banner is read, so no ad is served.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class BannerParser {
    private BannerParser() {
    }

    public static BannerParser create(TtmlNode node, AdSlot slot, Context context) {
        return new BannerParser();
    }

    public boolean parse(JSONObject item, VideoAdConfig<SingleStringHolder> banner) {
        return false;
    }
}
