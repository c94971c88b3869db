package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the VK SDK's encryption manager of its encrypted preferences, which the tree lacks
 * (EncryptedPrefsHelper starts it on the SDK's executor): each name's value is sealed with AES-GCM under a 256-bit key
 * of that name, made on first use and kept in the key store it is given. A failure reaches the error logger.
 */
public final class PrefsInitTask implements EncryptionManager {
    private final KeyValueStore keys;
    private final Function1<? super Exception, Unit> errorLogger;
    private final CountDownLatch ready = new CountDownLatch(1);
    private final SecureRandom random = new SecureRandom();

    /** Kotlin's default-arguments form; the fifth value (a clock) is not used. */
    public PrefsInitTask(Context context, ExecutorService executor, Function1<? super Exception, Unit> errorLogger,
                         KeyValueStore keys, Object clock, int mask, Object marker) {
        this.keys = keys;
        this.errorLogger = errorLogger;
        executor.submit(() -> {
            try {
                Cipher.getInstance("AES/GCM/NoPadding");
            } catch (GeneralSecurityException e) {
                errorLogger.invoke(e);
            } finally {
                ready.countDown();
            }
        });
    }

    private synchronized SecretKey key(String name) throws GeneralSecurityException {
        byte[] stored = keys.get(name);
        if (stored != null) return new SecretKeySpec(stored, "AES");
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256, random);
        SecretKey key = generator.generateKey();
        keys.put(name, key.getEncoded());
        return key;
    }

    @Override
    public EncryptedData encrypt(String name, byte[] data) throws EncryptionException {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(name), new GCMParameterSpec(128, iv));
            return new EncryptedData(cipher.doFinal(data), iv);
        } catch (GeneralSecurityException e) {
            errorLogger.invoke(e);
            throw new EncryptionException("Failed to encrypt " + name, e);
        }
    }

    @Override
    public byte[] decrypt(String name, EncryptedData encrypted) throws EncryptionException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(name), new GCMParameterSpec(128, encrypted.getInitVector()));
            return cipher.doFinal(encrypted.getData());
        } catch (GeneralSecurityException e) {
            errorLogger.invoke(e);
            throw new EncryptionException("Failed to decrypt " + name, e);
        }
    }

    @Override
    public void remove(String name) {
        keys.put(name, null);
    }

    /** Waits up to the given milliseconds for the start on the executor; true once it has run. */
    @Override
    public boolean isValid(long timeoutMs) {
        try {
            return ready.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
