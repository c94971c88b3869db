package unnamed;

/**
 * What the SDK's sign-in and registration screens report to analytics: a named screen, no event
 * (Empty), or a sign-in asked for by a home-screen shortcut of a web app (ShortcutAuth).
 */
public class AnalyticsEvent {
    public static final AnalyticsEvent NOWHERE = new AnalyticsEvent("nowhere");
    public static final AnalyticsEvent REGISTRATION_EXISTENT_ACCOUNT = new AnalyticsEvent("registration_existent_account");

    private final String name;

    protected AnalyticsEvent(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Empty extends AnalyticsEvent {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super("");
        }
    }

    public static final class ShortcutAuth extends AnalyticsEvent {
        private final long appId;

        public ShortcutAuth(long appId) {
            super("shortcut_auth");
            this.appId = appId;
        }

        public long getAppId() {
            return appId;
        }
    }
}
