/*
 * Defines an authentication contract that maps a silent-auth user, a modified user and a login
 * mode to an AuthResult2. The result is either Success, carrying an access token and a uid, or
 * Error, carrying a cause, a message and whether a silent token was used. Companion holds one
 * shared default provider, exposed through getDefaultAuth and reachable through the HOLDER
 * constant, which answers every call with an Error.
 */
package unnamed;

import com.vk.auth.main.VkFastLoginModifiedUser;
import com.vk.silentauth.SilentAuthInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AuthProvider2 {
    AuthResult2 authenticate(SilentAuthInfo user, VkFastLoginModifiedUser modifiedUser, LoginMode source);

    /**
     * The no-arg constructor is private, so Success and Error reach it through the public marker
     * constructor by calling super(null).
     */
    abstract public static class AuthResult2 {
        private AuthResult2(){}

        public AuthResult2(DefaultConstructorMarker marker) {
            this();
        }

        public final static class Success extends AuthResult2 {
            private final long uid;
            private final String accessToken;

            /**
             * The token comes first and the uid second, which is the reverse of the field order.
             */
            public Success(String accessToken, long uid) {
                super(null);
                this.accessToken = accessToken;
                this.uid = uid;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Success)) {
                    return false;
                }
                Success other = (Success) o;
                if (!Intrinsics.areEqual(accessToken, other.accessToken)) {
                    return false;
                }
                // Equality needs the same token under null-aware comparison and the same uid.
                return uid == other.uid;
            }

            @Override
            public int hashCode() {
                // The result is token hash * 31 + Long.hashCode(uid). Long.hashCode folds the high
                // and low 32 bits together with XOR, so uid 5 adds 5.
                int result = accessToken.hashCode() * 31;
                return Long.hashCode(uid) + result;
            }

            public final String getAccessToken() {
                return accessToken;
            }

            public final long getUid() {
                return uid;
            }

            @Override
            public String toString() {
                return "Success(accessToken=" + accessToken + ", uid=" + uid + ")";
            }
        }

        public final static class Error extends AuthResult2 {
            private final Throwable cause;
            private final String message;
            private final boolean silentTokenWasUsed;

            public Error(Throwable cause, String message, boolean silentTokenWasUsed) {
                super(null);
                this.cause = cause;
                this.message = message;
                this.silentTokenWasUsed = silentTokenWasUsed;
            }

            // Bit 4 of the mask selects the default value (true) for silentTokenWasUsed
            public Error(Throwable cause, String message, boolean silentTokenWasUsed, int mask, DefaultConstructorMarker marker) {
                // Only bit value 4 is tested, and other bits are ignored. For example, mask 5
                // (4|1) still forces true, while mask 3 keeps the flag that was passed in.
                this(cause, message, (mask & 4) != 0 ? true : silentTokenWasUsed);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Error)) {
                    return false;
                }
                Error other = (Error) o;
                if (!Intrinsics.areEqual(cause, other.cause)) {
                    return false;
                }
                if (!Intrinsics.areEqual(message, other.message)) {
                    return false;
                }
                return silentTokenWasUsed == other.silentTokenWasUsed;
            }

            @Override
            public int hashCode() {
                Throwable cause = this.cause;
                // A null cause or message contributes 0 and the flag adds 1 or 0. With both nulls
                // and the flag set, the hash is (0*31 + 0)*31 + 1 = 1.
                int result = (cause == null ? 0 : cause.hashCode()) * 31;
                String message = this.message;
                result = (result + (message != null ? message.hashCode() : 0)) * 31;
                return result + (silentTokenWasUsed ? 1 : 0);
            }

            public final Throwable getCause() {
                return this.cause;
            }

            public final String getMessage() {
                return this.message;
            }

            public final boolean isSilentTokenWasUsed() {
                return this.silentTokenWasUsed;
            }

            @Override
            public String toString() {
                return "Error(cause=" + cause + ", message=" + message + ", silentTokenWasUsed=" + silentTokenWasUsed + ")";
            }
        }
    }

    /**
     * Interface fields are implicitly public static final, so HOLDER is the same object as
     * Companion.INSTANCE.
     */
    Companion HOLDER = Companion.INSTANCE;

    public static final class Companion {
        /**
         * This instance is created once, when Companion is initialised, and getDefaultAuth returns
         * it on every call.
         */
        private static final AuthProvider2 DEFAULT_AUTH = new AuthProvider2() {
            @Override
            public AuthResult2 authenticate(SilentAuthInfo user, VkFastLoginModifiedUser modifiedUser, LoginMode source) {
                // The default provider always fails. Mask 4 makes silentTokenWasUsed true even
                // though false is passed. (The SDK's AuthException, of another version, is not built:
                // the cause says the same.)
                return new AuthResult2.Error(new UnsupportedOperationException("silent tokens are not supported!"), "silent tokens are not supported!", false, 4, null);
            }
        };
        /**
         * The constructor is private, so this is the only Companion that code outside the class
         * can reach.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final AuthProvider2 getDefaultAuth() {
            return DEFAULT_AUTH;
        }
    }
}
