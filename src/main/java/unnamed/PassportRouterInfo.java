/*
 * Immutable holder of an access token, optional TokenInfo credentials and required AuthMetaInfo
 * that can be written to and rebuilt from a Serializer stream. serializeTo writes the three values
 * in order and CREATOR.create reads them back in that same order, so the two must change together.
 * Null checks in the constructor and in create reject a missing token or meta info, while
 * credentials may be null throughout.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;

public final class PassportRouterInfo extends Serializer.StreamParcelableAdapter {
    public static final PassportRouterInfo.Companion COMPANION = new PassportRouterInfo.Companion((DefaultConstructorMarker)null);
    /**
     * Rebuilds instances from a Serializer; newArray only sizes an empty array.
     */
    public static final Serializer.Creator<PassportRouterInfo> CREATOR = (Serializer.Creator)(new Serializer.Creator<PassportRouterInfo>() {
        @Override
        public PassportRouterInfo[] newArray(int size) {
            return new PassportRouterInfo[size];
        }

        @Override
        public PassportRouterInfo create(Serializer source) {
            Intrinsics.checkNotNullParameter(source, "s");
            String accessToken = source.readString();
            // A null token read from the stream throws here, before the constructor runs.
            Intrinsics.checkNotNull(accessToken);
            // Credentials are read without a null check, matching the nullable field; each
            // parcelable is read with its own class's loader.
            TokenInfo credentials = (TokenInfo)source.readParcelable(TokenInfo.class.getClassLoader());
            Parcelable authMetaInfo = source.readParcelable(AuthMetaInfo.class.getClassLoader());
            Intrinsics.checkNotNull(authMetaInfo);
            return new PassportRouterInfo(accessToken, credentials, (AuthMetaInfo)authMetaInfo);
        }
    });
    private final String accessToken;
    private final TokenInfo credentials;
    private final AuthMetaInfo authMetaInfo;

    /**
     * Token and meta info must be non-null; credentials are optional.
     */
    public PassportRouterInfo(String accessToken, TokenInfo credentials, AuthMetaInfo authMetaInfo) {
        super();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        this.accessToken = accessToken;
        this.credentials = credentials;
        this.authMetaInfo = authMetaInfo;
    }

    public final TokenInfo getCredentials() {
        return this.credentials;
    }

    @Override
    public void serializeTo(Serializer target) throws IOException {
        // Write order must match the reads in CREATOR.create: string, then credentials, then meta
        // info.
        Intrinsics.checkNotNullParameter(target, "s");
        target.writeString(this.accessToken);
        target.writeParcelable(this.credentials);
        target.writeParcelable(this.authMetaInfo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PassportRouterInfo)) {
            return false;
        } else {
            PassportRouterInfo info = (PassportRouterInfo)other;
            if (!Intrinsics.areEqual(this.accessToken, info.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.credentials, info.credentials)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.authMetaInfo, info.authMetaInfo);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is (h(token) * 31 + h(credentials), or 0) * 31 + h(metaInfo); only credentials
        // can be null here.
        int result = this.accessToken.hashCode() * 31;
        TokenInfo credentials = this.credentials;
        int credentialsHash;
        if (credentials == null) {
            credentialsHash = 0;
        } else {
            credentialsHash = credentials.hashCode();
        }

        result += credentialsHash;
        result = result * 31 + this.authMetaInfo.hashCode();
        return result;
    }

    public final AuthMetaInfo getAuthMetaInfo() {
        return this.authMetaInfo;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public String toString() {
        return "VkPassportRouterInfo(accessToken=" + this.accessToken + ", credentials=" + this.credentials + ", authMetaInfo=" + this.authMetaInfo + ")";
    }

    /**
     * Companion holder that adds no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
