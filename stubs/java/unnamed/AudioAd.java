// Stand-in for the audio ad of the myTarget ad SDK (not served here) that the player's requestAd asks for; no file of
// the tree names the SDK's class for it, nor a slot or format. Its load is the Ad base's, which asks no server and
// ends with no ad. Like the tree's interstitial and rewarded ads it logs its creation, and it logs the answer.
// Serves no ad.
package unnamed;

import android.content.Context;

public final class AudioAd extends Ad {
    public AudioAd(Context context) {
        super(0, "audio", context);
        Logger5.debug("AudioAd created");
    }

    @Override
    void handleResponse(TargetItem target, String reason) {
        Logger5.debug("AudioAd: " + reason);
    }
}
