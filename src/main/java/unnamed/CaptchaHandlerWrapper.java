/*
 * Decorator around another ApiClient4 that adds captcha UI handling to string requests and
 * forwards the boolean, auth-info and exception calls unchanged. For a string request it posts
 * NavTarget.Empty to a static event bus and runs CaptchaShowAction on the main thread. It then
 * passes the request down with the callback wrapped in CaptchaCallback, which posts further events
 * to the same bus. The bus is one static instance shared by all wrappers and exposed through
 * Companion.getCache().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaHandlerWrapper implements ApiClient4 {
    
    public static final Companion Companion = new Companion(null);
    
    /**
     * Single bus shared by every wrapper and by CaptchaCallback; subscribers see events from all
     * captcha requests.
     */
    private static final EventBus<NavTarget> cache = new EventBus<>();
    
    private final ApiClient4 decorated;
    
    public CaptchaHandlerWrapper(ApiClient4 apiClient4) {
        Intrinsics.checkNotNullParameter(apiClient4, "decorated");
        this.decorated = apiClient4;
    }
    
    public static final EventBus getCache() {
        return cache;
    }
    
    @Override // unnamed.ApiClient4
    public void requestString(String str, LockedValue<String> lockedValue) {
        Intrinsics.checkNotNullParameter(str, "img");
        Intrinsics.checkNotNullParameter(lockedValue, "cb");
        ApiClient4 apiClient4 = this.decorated;
        // When wrappers are stacked, the outer ones delegate unchanged and only the innermost
        // wrapper posts events and shows the captcha, so the UI is triggered once per request.
        if (apiClient4 instanceof CaptchaHandlerWrapper) {
            apiClient4.requestString(str, lockedValue);
            return;
        }
        cache.post(NavTarget.Empty.INSTANCE);
        // The $default call with mask 1 leaves the first parameter at its default and schedules
        // the show action on the main thread.
        MainThreadRunner2.runOnMainThread$default(null, CaptchaShowAction.INSTANCE, 1, null);
        // The wrapping callback reuses the original callback's lock, so both operate on the same
        // gate.
        this.decorated.requestString(str, new CaptchaCallback(lockedValue, lockedValue.getLock()));
    }
    
    @Override // unnamed.ApiClient4
    public void requestBoolean(String str, LockedValue<Boolean> lockedValue) {
        Intrinsics.checkNotNullParameter(str, "confirmationText");
        Intrinsics.checkNotNullParameter(lockedValue, "cb");
        this.decorated.requestBoolean(str, lockedValue);
    }
    
    @Override // unnamed.ApiClient4
    public void handleException(ApiException4 veApiException, ApiClient3 apiClient3) throws ApiException4 {
        Intrinsics.checkNotNullParameter(veApiException, "ex");
        Intrinsics.checkNotNullParameter(apiClient3, "apiManager");
        this.decorated.handleException(veApiException, apiClient3);
    }
    
    @Override // unnamed.ApiClient4
    public void requestAuthInfo(String str, LockedValue<AuthInfo> lockedValue) {
        Intrinsics.checkNotNullParameter(str, "validationUrl");
        Intrinsics.checkNotNullParameter(lockedValue, "cb");
        this.decorated.requestAuthInfo(str, lockedValue);
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EventBus<NavTarget> getCache() {
            return CaptchaHandlerWrapper.getCache();
        }
    }
}
