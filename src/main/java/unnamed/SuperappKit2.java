/*
 * Stores the application context and sets up the error logger, which writes SuperappKit logs under
 * an external directory. init records the context, builds the log configuration and picks log
 * targets from a preference flag and the debug switch. When a log upload ends, the listener either
 * shows an error toast on the main thread or offers the archive through the system share sheet
 * with a FileProvider URI. Other classes read the stored context through getAppContext, which
 * returns null before init.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import java.io.File;

public final class SuperappKit2 {
    public static final SuperappKit2 instance = new SuperappKit2();
    /**
     * Set by init. Each reader in these classes throws an uninitialized-property error while it is
     * still null.
     */
    private static Context appContext;
    private static final ErrorLogger.UploadListener uploadCallback = new ErrorLogger.UploadListener() {
        @Override
        public void onUploadStarted(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
        }

        @Override
        public void onUploadFinished(String path, boolean success) {
            Intrinsics.checkNotNullParameter(path, "path");
            // A failed upload posts the error toast to the main thread; a successful one shares
            // the file at path.
            if (!success) {
                MainThreadRunner2.runOnMainThread$default(null, ToastAction.instance, 1, null);
            } else {
                SuperappKit2.shareArchiveFrom(SuperappKit2.instance, path);
            }
        }
    };

    private SuperappKit2() {
    }

    public final void init(Context context, String appId, String appVersion, File externalDir, boolean enableDebug) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(externalDir, "externalDir");
        // The context is stored before the logger check, so a repeated init still replaces it even
        // when setup is skipped.
        appContext = context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        // Once the logger is initialized, later calls stop here, after the context has been
        // stored.
        if (errorLogger.isInitialized()) {
            return;
        }
        String externalPath = externalDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(externalPath, "externalDir.absolutePath");
        // Trailing slashes are trimmed so the path has exactly one separator: /ext/ and /ext both
        // become /ext/sak_logs. mkdir's result is not checked.
        String tail = StringsKt.trimEnd(externalPath, new char[]{'/'}) + "/sak_logs";
        new File(tail).mkdir();
        // The header builder gets the user id and context providers, plus the app version under
        // VERSIONS:.
        Header2 header = new Header2.Builder(UserIdProvider.instance, AppContextProvider.instance).add("VERSIONS:", appVersion);
        FileSettings fileSettings = new FileSettings(appId, tail, header, "SuperappKit.log", "SuperappKit.logup.zip");
        LogConfig.Builder builder = new LogConfig.Builder(NullProvider.instance).setEnabled(true).setConsole(true).setFileSettings(fileSettings).setRotation(new RotationPolicy(0, 0, 0, 262144, 7, null)).setChunkSettings(new ChunkSettings(2, 131072)).setDebug(false);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        LogConfig logConfig = builder.applyPreferences(prefs).build();
        errorLogger.setup(logConfig, uploadCallback);
        // File logging is on when the flag is unset. Then debug mode logs to chunks, console and
        // logcat, and other modes to chunks only. When the flag is off, the default targets are
        // used.
        if (prefs.getBoolean("superapp_dbg_log_to_file", true)) {
            if (enableDebug) {
                ErrorLogger.setTargets(CollectionsKt.arrayListOf(LogTarget.CHUNK, LogTarget.CONSOLE, LogTarget.LOGCAT));
            } else {
                ErrorLogger.setTargets(CollectionsKt.arrayListOf(LogTarget.CHUNK));
            }
        } else {
            ErrorLogger.setTargets(LogTarget.Companion.getDefaultTargets());
        }
    }

    public static final void shareArchiveFrom(SuperappKit2 $this, String file) {
        $this.shareLogArchive(file);
    }

    private final void shareLogArchive(String file) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        // When the archive does not exist, nothing is shared and nothing is reported.
        if (new File(file).exists()) {
            Context context = appContext;
            Context context2 = null;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            Context context3 = appContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context3 = null;
            }
            // The FileProvider authority is the package name plus a fixed suffix, so package a.b
            // gives a.b.vk.superappkit.provider. The app must declare a provider with that
            // authority.
            Uri uri = androidx.core.content.FileProvider.getUriForFile(context, context3.getApplicationInfo().packageName + ".vk.superappkit.provider", new File(file));
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026              File(path))");
            sendIntent.setType("application/zip");
            sendIntent.putExtra("android.intent.extra.STREAM", uri);
            Context context4 = appContext;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context4 = null;
            }
            Context context5 = appContext;
            if (context5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
            } else {
                context2 = context5;
            }
            // The chooser wraps the send intent and shows a localized title.
            Intent shareIntent = Intent.createChooser(sendIntent, context2.getString(LogStrings.shareTitle));
            // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.addFlags(268435457);
            // Starts the chooser from the application context, which is why the new-task flag
            // above is needed.
            context4.startActivity(shareIntent);
        }
    }

    public static final Context getAppContext() {
        return appContext;
    }
}
