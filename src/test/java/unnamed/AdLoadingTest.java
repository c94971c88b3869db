/*
 * Initializes the ad SDK on the Robolectric application, then loads an interstitial and a rewarded
 * ad, each with its own recording listener. The test passes only if each listener's whole callback
 * history is a single error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The free tier's ad loading, as the app drives it, ends in the no-ad callback: no ad service is rebuilt. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {
    /**
     * Records every callback by name in arrival order, so a single list comparison checks both
     * which callbacks came and that no others did.
     */
    private static final class Events extends PlaybackListenerAdapter {
        final List<String> seen = new ArrayList<>();

        @Override public void onCompleted() { seen.add("completed"); }
        @Override public void onError() { seen.add("error"); }
        @Override public void onEvent(Ad ad) { seen.add("event"); }
        @Override public void onPrepared() { seen.add("prepared"); }
        @Override public void onStopped() { seen.add("stopped"); }
    }

    @Test
    public void interstitialAndRewardedLoadsEndInNoAd() {
        Context context = RuntimeEnvironment.getApplication();
        MyTargetInitializer.initialize(context);

        Events interstitialEvents = new Events();
        FullscreenInterstitialAd interstitial = new FullscreenInterstitialAd(1, context);
        interstitial.setListener(interstitialEvents);
        interstitial.load();

        Events rewardedEvents = new Events();
        RewardedAd rewarded = new RewardedAd(2, context);
        rewarded.setListener(rewardedEvents);
        rewarded.load();

        // Equality with a one-element list means error was the only callback: no prepared, event,
        // stopped or completed came before or after it.
        assertEquals(List.of("error"), interstitialEvents.seen);
        assertEquals(List.of("error"), rewardedEvents.seen);
    }
}
