// Stand-in for the VAST parser of the myTarget ad SDK (not served here). The ad service is not rebuilt: a VAST
// answer yields no banner and no further data, so no ad is served.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VastParser<T extends Preference> {
    private VastParser() {
    }

    public static VastParser<SingleStringHolder> create(AdSlot slot, TtmlNode node) {
        return new VastParser<>();
    }

    public void parse(String xml) {
    }

    public List<VideoAdConfig<T>> getBanners() {
        return new ArrayList<>();
    }

    public TtmlNode getAdditionalData() {
        return null;
    }
}
