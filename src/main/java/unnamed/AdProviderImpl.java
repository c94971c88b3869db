/*
 * Supplies a pair of do-nothing ad components. getFirst returns a token source and getSecond
 * returns an ad controller, both created once in the constructor and handed back as the same
 * instances on each call. The controller only checks its arguments for null and otherwise does
 * nothing, and it reports no ad instances. The token source never sets its token and never invokes
 * the listener it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class AdProviderImpl implements SourcePair {
    private final AdController adController;
    private final TokenSource tokenSource;
    
    public AdProviderImpl() {
        this.adController = new NoOpAdController();
        this.tokenSource = new DefaultTokenSource();
    }
    
    @Override
    public TokenSource getFirst() {
        return this.tokenSource;
    }
    
    @Override
    public AdController getSecond() {
        return this.adController;
    }
    
    private static final class NoOpAdController implements AdController {
        @Override
        public AdId getDefaultSlot(AdType adType, boolean isInterstitial, boolean required) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            // Every lookup yields the Unspecified singleton, whatever the type or flags are.
            return AdId.Unspecified.INSTANCE;
        }
        
        @Override
        public void loadSlot(AdId.Id adSlot, boolean now) {
            Intrinsics.checkNotNullParameter(adSlot, "adSlot");
        }
        
        @Override
        public void notifyAdEvent(AdType adType, boolean isInterstitial, int num) {
            Intrinsics.checkNotNullParameter(adType, "adType");
        }
        
        @Override
        public void clear() {
        }
        
        @Override
        public void release() {
        }
        
        @Override
        public void setPlacementIds(List<Integer> interstitialIds, List<Integer> rewardedIds) {
        }
        
        @Override
        public Map<Integer, AdSlotSkipInfo> getAdInstances() {
            // Returns null rather than an empty map, so callers must handle null.
            return null;
        }
    }
    
    private static final class DefaultTokenSource implements TokenSource {
        /**
         * Nothing in this class assigns it, so getToken returns null.
         */
        private String token;
        
        @Override
        public String getToken() {
            return this.token;
        }
        
        @Override
        public void requestToken(Context context, Function1<? super String, Unit> resultListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(resultListener, "resultListener");
        }
    }
}
