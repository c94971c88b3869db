/*
 * Login request holding a required login and an optional token, written with Serializer as two
 * strings in that order; CREATOR reads them back in the same order.
 */
package unnamed;

import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginInfo extends LoginRequest {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<AuthLoginInfo> CREATOR = new Serializer.Creator<AuthLoginInfo>() {
        @Override
        public AuthLoginInfo[] newArray(int size) {
            return new AuthLoginInfo[size];
        }

        @Override
        public AuthLoginInfo create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String readString = s.readString();
            // Throws if the stored login is null; the token read next may be null.
            Intrinsics.checkNotNull(readString);
            return new AuthLoginInfo(readString, s.readString());
        }
    };

    public AuthLoginInfo(String login, String token) {
        super(login, token, true, null);
        Intrinsics.checkNotNullParameter(login, "login");
    }

    /**
     * Kotlin default-argument constructor: bit 2 of the mask means the token was omitted, so
     * AuthLoginInfo(login, x, 2, null) gets a null token.
     */
    public AuthLoginInfo(String str, String str2, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? null : str2);
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(getLogin());
        s.writeString(getToken());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
