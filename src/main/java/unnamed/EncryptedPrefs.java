package unnamed;
import kotlin.text.Charsets;
import com.google.android.exoplayer2.decoder.CryptoException;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Singleton whose state is static and usable only after init.
 */
public final class EncryptedPrefs {

    @NotNull
    public static final EncryptedPrefs INSTANCE = new EncryptedPrefs();

    private static Preferences prefs;

    private static CryptoStorage encryptionManager;

    private static final ReentrantLock lock = new ReentrantLock();

    @NotNull
    private static CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Bit 2 of mask selects the default preference name; marker is ignored.
     */
    public static String getStringDefault(EncryptedPrefs encryptedPrefs, String name, String prefName, int mask, Object marker) {
        if ((mask & 2) != 0) prefName = "EncryptedPreference";
        return encryptedPrefs.getString(name, prefName);
    }

    /**
     * Here bit 1 of mask selects the default name.
     */
    public static SharedPreferences getPrefsDefault(EncryptedPrefs encryptedPrefs, String prefsName, int mask, Object marker) {
        if ((mask & 1) != 0) prefsName = "EncryptedPreference";
        return encryptedPrefs.getPrefs(prefsName);
    }

    public static void removeDefault(EncryptedPrefs encryptedPrefs, String name, String prefName, int mask, Object marker) {
        if ((mask & 2) != 0) prefName = "EncryptedPreference";
        encryptedPrefs.remove(name, prefName);
    }

    private EncryptedPrefs() {
    }

    @NotNull
    public final SharedPreferences getPrefs(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "prefsName");
        return Preferences.getSharedPreferences(name);
    }

    /**
     * The await result is ignored, so after a timeout this continues and throws if init has not
     * run. An interrupt is rethrown unchecked.
     */
    public final void awaitInit(long timeoutMs) {
        try {
            initLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            if (EncryptedPrefs.encryptionManager == null)
                Intrinsics.throwUninitializedPropertyAccessException("encryptionManager");
            EncryptedPrefs.encryptionManager.isValid(timeoutMs);
        }
        catch (InterruptedException ex) {
            throw rethrow(ex);
        }
    }

    @Nullable
    public final String getString(@NotNull String name, @NotNull String prefName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(prefName, "prefName");
        if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("prefs");

        String encodedEncryptedData = Preferences.getString$default(prefName, name, null, 4, null);
        // A blank stored value reads as absent.
        if (StringUtils.isBlankSequence(encodedEncryptedData)) return null;

        try {
            if (encryptionManager == null)
                Intrinsics.throwUninitializedPropertyAccessException("encryptionManager");

            byte[] rawData = encryptionManager.decrypt(name, EncryptedDataKt.parseEncrypted(encodedEncryptedData));
            return rawData != null ? new String(rawData, Charsets.UTF_8) : null;
        }
        catch (CryptoException e) {
            // A decryption failure is logged and returns null, the same as a missing value.
            LogUtils.e(e, "Failed to decrypt data");
            return null;
        }
    }

    public final void putString(@NotNull String key, @NotNull String value, @NotNull String prefName) throws CryptoException {
        Intrinsics.checkNotNullParameter(key, "name");
        Intrinsics.checkNotNullParameter(value, "data");
        Intrinsics.checkNotNullParameter(prefName, "prefName");
        if (encryptionManager == null) Intrinsics.throwUninitializedPropertyAccessException("encryptionManager");

        byte[] rawData = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(rawData, "this as java.lang.String).getBytes(charset)");
        CryptoStorage.EncryptedData encryptedData = encryptionManager.encrypt(key, rawData);
        // If encrypt returns null, nothing is written and any earlier stored value remains.
        if (encryptedData != null) {
            if (prefs == null)
                Intrinsics.throwUninitializedPropertyAccessException("prefs");

            Preferences.putString(prefName, key, EncryptedDataKt.formatEncrypted(encryptedData));
        }
    }

    public final void clearPrefs(@NotNull String prefName) {
        Intrinsics.checkNotNullParameter(prefName, "prefName");
        Preferences.clear(prefName);
    }

    public final boolean isInitialized() {
        return initLatch.getCount() == 0;
    }

    public final void init(@NotNull Preferences prefs, @NotNull CryptoStorage encryptionManager) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(encryptionManager, "encryptionManager");
        // The lock makes the first init win; later calls return without replacing prefs or
        // encryptionManager.
        lock.lock();

        try {
            if (EncryptedPrefs.INSTANCE.isInitialized()) return;

            EncryptedPrefs.prefs = prefs;
            EncryptedPrefs.encryptionManager = encryptionManager;
            // Counted down only after both fields are set, so callers past awaitInit or
            // isInitialized see them.
            initLatch.countDown();
        }
        finally {
            lock.unlock();
        }
    }

    public final void remove(@NotNull String name, @NotNull String prefName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(prefName, "prefName");
        if (prefs == null) Intrinsics.throwUninitializedPropertyAccessException("prefs");

        // Removes both the stored value and the key that encryptionManager holds under the same
        // name.
        Preferences.remove(prefName, name);
        if (encryptionManager == null)
            Intrinsics.throwUninitializedPropertyAccessException("encryptionManager");

        encryptionManager.remove(name);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so a checked exception escapes undeclared. Callers write
        // throw rethrow(...) even though it never returns.
        throw (T) thrown;
    }
}
