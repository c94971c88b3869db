/*
 * Wraps the platform FingerprintManager behind app-side types, so callers never handle it
 * directly. Each call looks the manager up again from the stored context. When no manager is
 * available, both queries return false and authenticate does nothing. authenticate converts the
 * app's crypto holder and cancel signal into platform objects and wraps the app callback. On
 * success, the platform crypto object is converted back into a CryptoHolder before it reaches the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public class FingerprintHelper {
    private final Context context;

    private FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * On API 23 the manager is requested without a feature check. Later APIs request it only when
     * the device reports the fingerprint feature, and earlier APIs always get null.
     */
    private static FingerprintManager getFingerprintManager(Context context) {
        FingerprintManager fingerprintManager = null;
        if (Build.VERSION.SDK_INT == 23 ||
                (Build.VERSION.SDK_INT > 23 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))) {
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        }
        return fingerprintManager;
    }

    public static FingerprintHelper create(Context context) {
        return new FingerprintHelper(context);
    }

    public boolean hasEnrolledFingerprints() {
        FingerprintManager fp = getFingerprintManager(context);
        return fp != null && fp.hasEnrolledFingerprints();
    }

    public boolean isHardwareDetected() {
        FingerprintManager fp = getFingerprintManager(context);
        return fp != null && fp.isHardwareDetected();
    }

    /**
     * flags is passed through unchanged, and ui is the Handler the platform delivers callbacks on.
     */
    public void authenticate(CryptoHolder crypto, int flags, CancelSignal cancel, FingerprintCallback callback, Handler ui) {
        FingerprintManager fp = getFingerprintManager(context);
        // Without a manager this returns silently and the callback is never called.
        if (fp == null) {
            return;
        }

        FingerprintManager.CryptoObject crypto2 = unwrapCryptoObject(crypto);
        // The wrapper's signal object is cast to the platform CancellationSignal. A null wrapper
        // means authentication runs without a cancel signal.
        CancellationSignal cancel2 = cancel != null ? (CancellationSignal) cancel.getSignal() : null;
        FingerprintManager.AuthenticationCallback fbcb = wrapCallback(callback);
        fp.authenticate(crypto2, cancel2, flags, fbcb, ui);
    }

    private static FingerprintManager.AuthenticationCallback wrapCallback(FingerprintCallback callback) {
        return new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int i, CharSequence charSequence) {
                callback.onAuthenticationError2(i, charSequence);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
                // The platform crypto object is converted back, so the callback receives a
                // CryptoHolder, or null when none was set.
                callback.onAuthenticationSucceeded2(new AuthenticationResult(wrapCryptoObject(authenticationResult.getCryptoObject())));
            }

            @Override
            public void onAuthenticationHelp(int i, CharSequence charSequence) {
                callback.onAuthenticationHelp2(i, charSequence);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed2();
            }
        };
    }

    /**
     * Checks the cipher, then the signature, then the mac, and wraps the first non-null one. A
     * null object, or one with none of them set, yields null.
     */
    static CryptoHolder wrapCryptoObject(FingerprintManager.CryptoObject crypto) {
        if (crypto == null) {
            return null;
        }

        if (crypto.getCipher() != null) {
            return new CryptoHolder(crypto.getCipher());
        } else if (crypto.getSignature() != null) {
            return new CryptoHolder(crypto.getSignature());
        } else if (crypto.getMac() != null) {
            return new CryptoHolder(crypto.getMac());
        } else {
            return null;
        }
    }

    /**
     * Mirrors wrapCryptoObject with the same order of checks. A holder with no primitive becomes
     * null, so authentication runs without a crypto object.
     */
    private static FingerprintManager.CryptoObject unwrapCryptoObject(CryptoHolder crypto) {
        if (crypto == null) {
            return null;
        }

        if (crypto.getCipher() != null) {
            return new FingerprintManager.CryptoObject(crypto.getCipher());
        } else if (crypto.getSignature() != null) {
            return new FingerprintManager.CryptoObject(crypto.getSignature());
        } else if (crypto.getMac() != null) {
            return new FingerprintManager.CryptoObject(crypto.getMac());
        } else {
            return null;
        }
    }

    public static final class AuthenticationResult {
        private final CryptoHolder cryptoObject;

        public AuthenticationResult(CryptoHolder cryptoObject) {
            this.cryptoObject = cryptoObject;
        }

        public CryptoHolder getCryptoObject() {
            return this.cryptoObject;
        }
    }

    /**
     * Holds at most one of a Signature, Cipher or Mac, because each constructor sets the other two
     * to null.
     */
    public static class CryptoHolder {
        private final Signature signature;
        private final Cipher cipher;
        private final Mac mac;

        public CryptoHolder(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoHolder(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoHolder(Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }

        public Signature getSignature() {
            return signature;
        }

        public Mac getMac() {
            return mac;
        }

        public Cipher getCipher() {
            return cipher;
        }
    }

    /**
     * Receives the four platform authentication events, forwarded unchanged except that the
     * success result is wrapped.
     */
    public abstract static class FingerprintCallback {
        public abstract void onAuthenticationError2(int code, CharSequence cs);

        public abstract void onAuthenticationFailed2();

        public abstract void onAuthenticationHelp2(int code, CharSequence cs);

        public abstract void onAuthenticationSucceeded2(AuthenticationResult result);
    }
}
