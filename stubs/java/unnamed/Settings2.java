package unnamed;

import android.content.Context;

/** Stand-in of the OK sign-in SDK's settings (an outside sign-in service, not rebuilt): its app id and key, and its request code. */
public final class Settings2 {
    public static final Settings2 instance = new Settings2();
    private static final RequestCodes requestCodes = new RequestCodes();
    private String appId;
    private String appKey;

    private Settings2() {
    }

    public static void save(Context context, String appId, String appKey) {
        instance.appId = appId;
        instance.appKey = appKey;
    }

    public RequestCodes getRequestCodes() {
        return requestCodes;
    }

    public static final class RequestCodes {
        public static final int AUTH = 22890;

        public boolean isAuthRequestCode(int requestCode) {
            return requestCode == AUTH;
        }
    }
}
