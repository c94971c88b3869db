package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UsersWithAuthInfo extends Parcel2.AbstractParcelable {

    public static final Companion Companion = new Companion(null);

    private final List<Item> users;
    private final AuthMetaInfo authMetaInfo;

    /**
     * Reads in the same order writeToParcel writes: the users list, then the auth meta info.
     */
    public static final Parcel2.Creator<UsersWithAuthInfo> CREATOR = new Parcel2.Creator() {
        @Override
        public Parcel2.Writable createFromParcel(Parcel2 s) {
            ArrayList list = s.readArrayList(Item.class.getClassLoader());
            Parcelable parcelable = s.readParcelable(AuthMetaInfo.class.getClassLoader());
            // The auth meta info must be present; null fails this check.
            Intrinsics.checkNotNull(parcelable);
            AuthMetaInfo authMetaInfo = (AuthMetaInfo) parcelable;
            return new UsersWithAuthInfo(list, authMetaInfo);
        }

        @Override
        public Parcel2.Writable[] newArray(int size) {
            return new UsersWithAuthInfo[size];
        }
    };

    public UsersWithAuthInfo(List<Item> users, AuthMetaInfo authMetaInfo) {
        super();
        this.users = users;
        this.authMetaInfo = authMetaInfo;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        s.writeList(users);
        s.writeParcelable(authMetaInfo);
    }

    public final List<Item> getUsers() {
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
