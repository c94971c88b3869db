/*
 * Immutable carrier of a login, a VkAuthProfileInfo, a flag for asking the password and a sid,
 * passed around through the Serializer stream. serializeTo writes the fields as login, profile,
 * flag, sid, and CREATOR.create reads them back in exactly that order, so the two must change
 * together. equals, hashCode and toString cover all four fields.
 */
package unnamed;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;

public final class ExistingProfileScreenData extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Reads must mirror serializeTo; each checkNotNull throws if the login, profile or sid comes
     * back null, so a stream that does not match this layout fails here rather than yielding a
     * half-filled object.
     */
    public static final Serializer.Creator<ExistingProfileScreenData> CREATOR = new Serializer.Creator<ExistingProfileScreenData>() {
        @Override
        public ExistingProfileScreenData create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String login = s.readString();
            Intrinsics.checkNotNull(login);
            // The profile is unparcelled with VkAuthProfileInfo's own class loader so its class
            // can be resolved.
            Parcelable parcelable = s.readParcelable(VkAuthProfileInfo.class.getClassLoader());
            Intrinsics.checkNotNull(parcelable);
            boolean askPassword = s.readBoolean();
            String sid = s.readString();
            Intrinsics.checkNotNull(sid);
            return new ExistingProfileScreenData(login, (VkAuthProfileInfo) parcelable, askPassword, sid);
        }

        @Override
        public ExistingProfileScreenData[] newArray(int size) {
            return new ExistingProfileScreenData[size];
        }
    };
    private final VkAuthProfileInfo authProfileInfo;
    private final boolean askPassword;
    private final String login;
    private final String sid;

    /**
     * None of the reference fields may be null; the flag has no such check because it is
     * primitive.
     */
    public ExistingProfileScreenData(String login, VkAuthProfileInfo authProfileInfo, boolean askPassword, String sid) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(authProfileInfo, "authProfileInfo");
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.login = login;
        this.authProfileInfo = authProfileInfo;
        this.askPassword = askPassword;
        this.sid = sid;
    }

    public final String getLogin() {
        return this.login;
    }

    public final VkAuthProfileInfo getAuthProfileInfo() {
        return this.authProfileInfo;
    }

    public final boolean isAskPassword() {
        return this.askPassword;
    }

    public final String getSid() {
        return this.sid;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.login);
        s.writeParcelable(this.authProfileInfo);
        s.writeBoolean(this.askPassword);
        s.writeString(this.sid);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExistingProfileScreenData)) {
            return false;
        }
        ExistingProfileScreenData existingProfileScreenData = (ExistingProfileScreenData) other;
        return Intrinsics.areEqual(this.login, existingProfileScreenData.login) && Intrinsics.areEqual(this.authProfileInfo, existingProfileScreenData.authProfileInfo) && this.askPassword == existingProfileScreenData.askPassword && Intrinsics.areEqual(this.sid, existingProfileScreenData.sid);
    }

    public int hashCode() {
        // Standard 31-multiplier chain: the flag adds 1 when true and 0 when false, so two objects
        // that differ only in askPassword differ in hash by 31.
        int hashCode = ((this.login.hashCode() * 31) + this.authProfileInfo.hashCode()) * 31;
        int i = this.askPassword ? 1 : 0;
        return ((hashCode + i) * 31) + this.sid.hashCode();
    }

    public String toString() {
        String str = this.login;
        VkAuthProfileInfo vkAuthProfileInfo = this.authProfileInfo;
        boolean z = this.askPassword;
        String str2 = this.sid;
        // The label printed is VkExistingProfileScreenData, which is what logs or tests matching
        // on this text will see.
        return "VkExistingProfileScreenData(login=" + str + ", authProfileInfo=" + vkAuthProfileInfo + ", askPassword=" + z + ", sid=" + str2 + ")";
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
