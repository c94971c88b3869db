/*
 * Builds WebViews and gives the parent factory a cache path under the configured cache directory.
 * When debug or dev mode is on, it constructs an AppWebView directly and logs any exception from
 * that constructor; otherwise it defers to the parent factory. The cache directory is worked out
 * once, in the static initializer, when the class loads.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

public class CacheAwareWebViewFactory extends DefaultWebViewFactory {
    public static final Companion Companion = new Companion(null);

    /**
     * Resolved once at class load from MusicAppConfig's cache directory and shared by every
     * instance.
     */
    private static final File cacheDir;
    private final Context context;
    private final boolean debugEnabled;
    private final boolean devMode;

    public CacheAwareWebViewFactory(Context context, boolean debugEnabled, boolean devMode) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.debugEnabled = debugEnabled;
        this.devMode = devMode;
    }

    @Override
    protected String getCachePath() {
        try {
            return cacheDir.getCanonicalPath();
        } catch (Throwable e) {
            // sneakyThrow throws the original exception itself, so this throw statement never
            // runs; it only lets the method compile without a return value.
            throw sneakyThrow(e);
        }
    }

    @Override
    public WebView createWebView() {
        WebView wv = null;
        // Either flag alone is enough to take the direct-construction path.
        if (debugEnabled || devMode) {
            try {
                wv = new AppWebView(context, null, 0, 6, null);
            } catch (Exception e) {
                AppLogger2.INSTANCE.errorCause(e);
            }
        } else {
            wv = super.createWebView();
        }
        return wv;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        File configDir = MusicAppConfig.INSTANCE.getCacheDirectory();
        cacheDir = new File(configDir, "/cache/vkapps");
    }
}
