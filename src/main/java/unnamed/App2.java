/*
 * Static accessors that fetch the shared App instance through App.Companion.getInstance() and
 * return one of its services or configuration values. Each getter calls getApp() again on every
 * call instead of keeping a reference, so callers always go through whatever instance
 * App.Companion currently returns.
 */
package unnamed;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.AppConfig;

public final class App2 {
    public static final Analytics getAnalytics() {
        return getApp().getAnalytics();
    }
    
    public static final App getApp() {
        return App.Companion.getInstance();
    }
    
    public static final TimeSource2 getTimeSource() {
        return getApp().getTimeSource();
    }
    
    public static final ProfileSyncManager getDataManager() {
        return getApp().getDataManager();
    }
    
    public static final Profile.V6 getProfileVersion() {
        // Returns the profile's current version object, not the profile holder itself.
        return getApp().getProfile().getCurrentVersion();
    }
    
    public static final PlayerBase getPlayer() {
        return getApp().getPlayer();
    }
    
    public static final AppSessionTracker getSessionTracker() {
        return getApp().getSessionTracker();
    }
    
    public static final SearchEngine getSearchEngine() {
        return getApp().getSearchEngine();
    }
    
    public static final ApiEnvironment getDebugApiSet() {
        // Walks the app config's current version down to its debug section and returns that
        // section's API set.
        return getApp().getAppConfig().getCurrentVersion().getDebug().getApiSet();
    }
    
    public static final LayoutDimensions getLayoutDimensions() {
        return getApp().getLayoutDimensions();
    }
    
    public static final PhotoCache getPhotoCache() {
        return getApp().getPhotoCache();
    }
    
    public static final MusicApi getMusicApi() {
        return getApp().getMusicApi();
    }
    
    public static final MusicDatabase getDatabase() {
        MusicDatabase database = getApp().getDatabase();
        // The app may hand back null here; checkNotNull throws at this point, so callers always
        // receive a non-null MusicDatabase.
        Intrinsics.checkNotNull(database);
        return database;
    }
    
    public static final AppConfig.V2 getAppVersion() {
        return getApp().getAppConfig().getCurrentVersion();
    }
    
    public static final Gson getGson() {
        return getApp().getGson();
    }
}
