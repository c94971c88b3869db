/*
 * Singleton that starts encrypted-preferences setup once and creates preference stores for a file.
 * It tries AndroidX encrypted preferences and records the outcome under a marker key in the
 * caller's plain preferences: 23 after a successful creation, 21 after falling back. Once 21 is
 * stored, later calls go straight to FallbackPreferences.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EncryptedPrefsHelper {

    public static final EncryptedPrefsHelper INSTANCE = new EncryptedPrefsHelper();
    /**
     * Static flag: when true, getPreferences on the main thread throws instead of only logging.
     */
    private static boolean useMainThreadCheck;

    private EncryptedPrefsHelper() {
    }

    public final void setMainThreadCheck(boolean useMainThreadCheck) {
        EncryptedPrefsHelper.useMainThreadCheck = useMainThreadCheck;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 2 makes init$default supply a new single-thread executor; the call then blocks up
        // to 1500 ms for setup to finish.
        init$default(this, context, null, 2, null);
        EncryptedPrefs.INSTANCE.awaitInit(1500L);
    }

    /**
     * Default-argument bridge: bit 2 of i means executorService was omitted and gets replaced.
     */
    public static void init$default(EncryptedPrefsHelper encryptedPrefsHelper, Context context, ExecutorService executorService, int i, Object obj) {
        if ((i & 2) != 0) {
            executorService = Executors.newSingleThreadExecutor();
            Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
        }
        encryptedPrefsHelper.init(context, executorService);
    }

    public final void init(Context context, ExecutorService executorService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(executorService, "initExecutor");
        EncryptedPrefs encryptedPrefs = EncryptedPrefs.INSTANCE;
        // Setup is skipped when EncryptedPrefs is already initialized, so repeated calls are
        // harmless.
        if (!encryptedPrefs.isInitialized()) {
            Preferences preferences = Preferences.INSTANCE;
            encryptedPrefs.init(preferences, new PrefsInitTask(context, executorService, ExceptionLogger.INSTANCE, new EncryptedPreferenceStore(preferences), null, 16, null));
        }
    }

    public final SharedPreferences getPreferences(Context context, String str, SharedPreferences sharedPreferences) {
        SharedPreferences sharedPreferences2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "fileName");
        Intrinsics.checkNotNullParameter(sharedPreferences, "plainPrefs");

        // On the main thread this throws if the check is enabled, otherwise it logs and carries
        // on.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            IllegalStateException illegalStateException = new IllegalStateException("Creation of EncryptedPreferencesHelper on main thread!");
            if (useMainThreadCheck) {
                throw illegalStateException;
            }
            ErrorLogger.logException(illegalStateException);
        }
        // A stored fallback marker short-circuits encryption for this file from then on.
        if (sharedPreferences.getInt("____encryptedPrefsApi____", 0) == 21) {
            sharedPreferences.edit().putInt("____encryptedPrefsApi____", 21).apply();
            return new FallbackPreferences(context, str);
        }

        // Creation is tried twice. If the first call throws and the second succeeds, encrypted
        // prefs are returned and marker 23 is kept. Only a second failure logs, stores 21 and
        // falls back.
        try {
            sharedPreferences2 = createEncryptedPrefs(context, str, sharedPreferences);
        } catch (Exception exception) {
            try {
                sharedPreferences2 = createEncryptedPrefs(context, str, sharedPreferences);
            } catch (Exception exception2) {
                ErrorLogger.logException(exception2);
                sharedPreferences.edit().putInt("____encryptedPrefsApi____", 21).apply();
                return new FallbackPreferences(context, str);
            }
        }
        return sharedPreferences2;
    }

    private final SharedPreferences createEncryptedPrefs(Context context, String str, SharedPreferences sharedPreferences) throws Exception {
        // The encrypted file is named "encrypted_" plus the given name. Keys are encrypted with
        // AES256-SIV and values with AES256-GCM under an AES256-GCM master key.
        SharedPreferences create = androidx.security.crypto.EncryptedSharedPreferences.create("encrypted_" + str, androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC), context, androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        Intrinsics.checkNotNullExpressionValue(create, "create(\n            \"enc…heme.AES256_GCM\n        )");

        // Marker 23 is written only after creation succeeded.
        sharedPreferences.edit().putInt("____encryptedPrefsApi____", 23).apply();
        return create;
    }
}
