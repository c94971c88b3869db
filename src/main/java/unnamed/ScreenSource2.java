/*
 * Exposes a screen's title, subtitle and timestamp, plus accessors for its many collaborating
 * services and APIs. query runs a request whose single String result arrives through an RxJava
 * Single.
 */
package unnamed;
import io.reactivex.Single;

public interface ScreenSource2 {
    void setTitle(final String value);

    long getTimestamp();

    AsyncChecker getSettings();

    void setSubtitle(final String subtitle);

    Stats getStats();

    HitSender getFooter();

    Store getStore();

    String getTitle();

    Listener getListener();

    FeedSource getBanner();

    Monitor getMonitor();

    RequestFactory2 getPresenter();

    ContentRepository getLayout();

    AppRequestApi getAvatar();

    GroupsApi getGroupsApi();

    Badge getBadge();

    JsonRequester getNavigation();

    ProfileApi getConfig();

    PagedItemSource getTheme();

    PlaybackDataSource getSession();

    ApiRequests getTooltip();

    AppsService getTracker();

    Footer getHeader();

    Router getRouter();

    RestoreApi getRestore();

    AuthApi getAuth();

    Single<String> query(final SuperappQuery query);
}
