/*
 * Stream-serializable bundle of silent-auth user entries and one AuthMetaInfo, written and read
 * through Serializer. serializeTo writes the list and then the meta info, and CREATOR reads them
 * back in that same order, so the two must change together. The meta info has to be present when
 * reading.
 */
package unnamed;
import com.vk.silentauth.SilentAuthInfo;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UsersWithAuthInfo extends Serializer.StreamParcelableAdapter {

    /**
     * Empty companion holder; its constructor only takes a DefaultConstructorMarker, which it
     * ignores.
     */
    public static final Companion Companion = new Companion(null);

    private final List<SilentAuthInfo> users;
    private final AuthMetaInfo authMetaInfo;

    public static final Serializer.Creator<UsersWithAuthInfo> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            // The element types' class loaders are passed so the stored objects can be rebuilt.
            ArrayList list = s.readArrayList(SilentAuthInfo.class.getClassLoader());
            Parcelable parcelable = s.readParcelable(AuthMetaInfo.class.getClassLoader());
            // A missing AuthMetaInfo throws a NullPointerException here instead of producing an
            // instance.
            Intrinsics.checkNotNull(parcelable);
            AuthMetaInfo authMetaInfo = (AuthMetaInfo) parcelable;
            return new UsersWithAuthInfo(list, authMetaInfo);
        }

        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            // Array of the given size with null slots.
            return new UsersWithAuthInfo[size];
        }
    };

    public UsersWithAuthInfo(List<SilentAuthInfo> users, AuthMetaInfo authMetaInfo) {
        super();
        this.users = users;
        this.authMetaInfo = authMetaInfo;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        // The write order, list then parcelable, must match the read order in CREATOR.
        s.writeList(users);
        s.writeParcelable(authMetaInfo);
    }

    public final List<SilentAuthInfo> getUsers() {
        return users;
    }

    public final AuthMetaInfo getAuthMetaInfo() {
        return authMetaInfo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
