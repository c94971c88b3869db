// Stand-in for the fullscreen banner parser of the myTarget ad SDK (not served here). Its banner format belongs to
// the ad service, which is not rebuilt: no banner is read, so no ad is served.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class BannerParserFactory {
    private BannerParserFactory() {
    }

    public static BannerParserFactory create(TtmlNode node, AdSlot slot, Context context) {
        return new BannerParserFactory();
    }

    public ShapeDrawable3 parseBanner(JSONObject banner, String mraidJs) {
        return null;
    }
}
