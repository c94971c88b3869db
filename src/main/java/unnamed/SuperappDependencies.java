/*
 * Default ScreenSource2 that creates one default implementation per dependency when constructed
 * and hands them out through getters. Getter names do not follow the returned types: getTitle
 * returns the stored token, getHeader the footer, getFooter the hit sender, getLayout the content
 * repository, getBanner the feed source, getAvatar the app request API and getListener the survey
 * service. Only the token can be replaced after construction. setSubtitle writes to the global
 * AppConfigManager rather than to this object.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public class SuperappDependencies implements ScreenSource2 {

    /**
     * Starts as a fresh non-null string. Only setTitle replaces it, and setTitle rejects null.
     */
    private String accessToken = new String();
    private JsonRequester jsonRequester = new DefaultJsonRequester();
    private ProfileApi profileApi = new DefaultProfileApi();
    private Footer footer = new DefaultFooter();
    private LazyProvider lazyProvider = new DefaultLazyProvider();
    private ApiRequests apiRequests = new DefaultApiRequests();
    private PagedItemSource pagedItemSource = new DefaultPagedItemSource();
    private GroupsApi groupsApi = new DefaultGroupsApi();
    private Badge badge = new DefaultBadge();
    private PlaybackDataSource playbackDataSource = new DefaultPlaybackDataSource();
    private Store store = new DefaultStore();
    private Stats stats = new DefaultStats();
    private HitSender hitSender = new DefaultHitSender();
    private UserSource userSource = new DefaultUserSource();
    private Router router = new DefaultRouter();
    /**
     * The remaining final fields can never be reassigned; the getters return these same instances
     * for the object's whole life.
     */
    private final DefaultFeedSource feedSource = new DefaultFeedSource();
    private ContentRepository contentRepository = new DefaultContentRepository();
    private AsyncChecker asyncChecker = new DefaultAsyncChecker();
    private ObserveOnObserver observer = new DefaultObserver();
    private AppsService appsService = new DefaultAppsService();
    private Bridge bridge = new EmptyBridge();
    private Monitor monitor = new DefaultMonitor();
    private RequestFactory2 requestFactory = new DefaultRequestFactory();
    private HostProvider hostProvider = new DefaultHostProvider();
    private final AppRequestApi messageRepository = new DefaultAppRequestApi();
    private final Listener surveyRepository = new SurveyService();
    private final RestoreApi restoreApi = new DefaultRestoreApi();
    private final AuthApi authApi = new DefaultAuthApi();

    public String getTitle() {
        return this.accessToken;
    }

    public ContentRepository getLayout() {
        return this.contentRepository;
    }

    public Footer getHeader() {
        return this.footer;
    }

    public void setTitle(String value) {
        // Kotlin null check: passing null throws instead of storing it.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.accessToken = value;
    }

    public HitSender getFooter() {
        return this.hitSender;
    }

    public GroupsApi getGroupsApi() {
        return this.groupsApi;
    }

    public FeedSource getBanner() {
        return this.feedSource;
    }

    /**
     * Reads the wall clock on every call; nothing is cached.
     */
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    public AppRequestApi getAvatar() {
        return this.messageRepository;
    }

    public Badge getBadge() {
        return this.badge;
    }

    public ApiRequests getTooltip() {
        return this.apiRequests;
    }

    public JsonRequester getNavigation() {
        return this.jsonRequester;
    }

    public ProfileApi getConfig() {
        return this.profileApi;
    }

    public void setSubtitle(String token) {
        // Stores the token in the AppConfigManager singleton. getTitle on this object keeps
        // returning its own field.
        AppConfigManager.INSTANCE.setSessionToken(token);
    }

    public PagedItemSource getTheme() {
        return this.pagedItemSource;
    }

    public AppsService getTracker() {
        return this.appsService;
    }

    public AsyncChecker getSettings() {
        return this.asyncChecker;
    }

    public PlaybackDataSource getSession() {
        return this.playbackDataSource;
    }

    public Listener getListener() {
        return this.surveyRepository;
    }

    /**
     * Only logs and returns an empty string; no request is sent.
     */
    public Single<String> query(SuperappQuery appSubscribe) {
        Intrinsics.checkNotNullParameter(appSubscribe, "appSubscribe");
        // The log line runs when query is called, not when the returned Single is subscribed.
        AppLogger2.INSTANCE.debug("DefaultSuperappApiBridge.subscribeStoryToApp was called.");
        // Single.just holds an already-known value, so each subscriber gets it at once with no
        // work deferred.
        Single<String> empty = Single.just("");
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    public Stats getStats() {
        return this.stats;
    }

    public RequestFactory2 getPresenter() {
        return this.requestFactory;
    }

    public Router getRouter() {
        return this.router;
    }

    public Store getStore() {
        return this.store;
    }

    public Monitor getMonitor() {
        return this.monitor;
    }

    public RestoreApi getRestore() {
        return this.restoreApi;
    }

    public AuthApi getAuth() {
        return this.authApi;
    }
}
