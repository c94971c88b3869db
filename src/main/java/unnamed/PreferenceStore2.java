/*
 * Process-wide string store on top of SafePreferences. init runs once under a lock and a flag: it
 * creates the preferences, submits their setup and a warm-up to the executor, and publishes them
 * through prefs. When awaitInit is set, putString and getString block on the setup future before
 * touching the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore2 {

    private static volatile boolean isInitialized = false;
    private static final ReentrantLock lock = new ReentrantLock();

    public static SharedPreferences prefs;
    /**
     * Set only when init ran with awaitInit; otherwise callers never wait for setup.
     */
    private static Future<?> initFuture;

    public static final PreferenceStore2 INSTANCE = new PreferenceStore2();

    private PreferenceStore2() {

    }

    public final void putString(String name, String value) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(name, "name");
        if (initFuture != null) {
            // Waits for setup to finish; a failure in setup surfaces here as ExecutionException.
            initFuture.get();
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        // A null value removes the key, so a later getString returns null.
        if (value != null) {
            editor.putString(name, value);
        } else {
            editor.remove(name);
        }
        editor.apply();
    }

    public final String getString(String name) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(name, "name");
        if (initFuture != null) {
            initFuture.get();
        }
        // Returns null when the key is absent.
        return getPrefs().getString(name, null);
    }

    /**
     * Throws if neither init nor setPrefs has run yet.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final void setPrefs(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        prefs = sharedPreferences;
    }

    public final void init(final Context context, ExecutorService initExecutor, boolean awaitInit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(initExecutor, "initExecutor");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // A second call returns at once, so the executor and awaitInit choice of the first
            // call stay in effect.
            if (isInitialized) {
                return;
            }
            final SafePreferences safePrefs = new SafePreferences(context, "EncryptedPreference2");
            Future<?> initTask = initExecutor.submit(new Runnable() {
                public void run() {
                    initPrefs(context, safePrefs);
                }
            });
            if (awaitInit) {
                initFuture = initTask;
            }
            // The warm-up is submitted separately and is never waited on.
            initExecutor.submit(new Runnable() {
                public void run() {
                    warmUp(safePrefs);
                }
            });
            // Published before setup finishes, so without awaitInit callers may use the store
            // while setup is still running.
            INSTANCE.setPrefs(safePrefs);
            isInitialized = true;
        } finally {
            reentrantLock.unlock();
        }
    }

    private static final void initPrefs(Context context, SafePreferences safePrefs) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(safePrefs, "$safePrefs");
        // Passes the filter that accepts every key.
        new EncryptedPrefsFactory(context).create("EncryptedPreference2", AcceptAllKeysFilter.INSTANCE, safePrefs);
    }

    private static final void warmUp(SafePreferences safePrefs) {
        Intrinsics.checkNotNullParameter(safePrefs, "$safePrefs");
        safePrefs.init();
    }
}
