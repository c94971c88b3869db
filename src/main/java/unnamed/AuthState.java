/*
 * Models each step of an authentication flow as a state object tagged with an AuthStates.State
 * value that is fixed at construction and read through getState. Each subclass writes its own
 * fields in serializeTo after the base call, and its static CREATOR reads them back in the same
 * order, so the two must be changed together. Subclasses range from the field-less Loading
 * singleton to LoadedUsers, whose list cursor is the only field that can change after
 * construction.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

/**
 * Subclasses pass their tag through the two-argument constructor, giving null for the marker.
 */
public abstract class AuthState extends Serializer.StreamParcelableAdapter {
    /**
     * Set once per instance; EnterLogin is the only subclass that picks it from an argument, the
     * others pass a constant.
     */
    private final AuthStates.State state;

    /* synthetic */ public AuthState(AuthStates.State state, DefaultConstructorMarker marker) {
        // The marker argument is ignored; the call just forwards the state to the private
        // constructor.
        this(state);
    }

    private AuthState(AuthStates.State state) {
        super();
        this.state = state;
    }

    public final AuthStates.State getState() {
        return this.state;
    }

    @Override
    public void serializeTo(Serializer s) throws IOException {
        // The base writes nothing, so a subclass's stream starts directly with its own fields; the
        // Kotlin check only rejects a null Serializer.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Singleton for the LOADING step; nothing beyond the base is written, and reading returns the
     * shared INSTANCE instead of a new object, so identity checks against INSTANCE still hold
     * after a round trip.
     */
    public static final class Loading extends AuthState {
        public static final Loading INSTANCE = new Loading();
        public static final Serializer.Creator<AuthState.Loading> CREATOR = new Serializer.Creator<AuthState.Loading>() {
            @Override
            public AuthState.Loading create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                return Loading.INSTANCE;
            }

            @Override
            public AuthState.Loading[] newArray(int size) {
                return new AuthState.Loading[size];
            }
        };

        private Loading() {
            super(AuthStates.State.LOADING, null);
        }
    }

    /**
     * Phone must be non-null, while login and token may be null.
     */
    public static final class ProvidedUser extends AuthState {
        public static final Token PRIVATE_TOKEN = new Token(null);
        public static final Serializer.Creator<AuthState.ProvidedUser> CREATOR = new Serializer.Creator<AuthState.ProvidedUser>() {
            @Override
            public AuthState.ProvidedUser create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The first string is the phone, since serializeTo writes phone, login, token in
                // that order and the constructor takes phone first too; a round trip of
                // ProvidedUser("p", null, "t") gives back the same three values. A null first
                // string fails checkNotNull here.
                String readString = s.readString();
                Intrinsics.checkNotNull(readString);
                return new AuthState.ProvidedUser(readString, s.readString(), s.readString());
            }

            @Override
            public AuthState.ProvidedUser[] newArray(int size) {
                return new AuthState.ProvidedUser[size];
            }
        };
        private final String login;
        private final String phone;
        private final String token;

        public ProvidedUser(String phone, String login, String token) {
            super(AuthStates.State.PROVIDED_USER, null);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phone = phone;
            this.login = login;
            this.token = token;
        }

        public final String getLogin() {
            return this.login;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getPhone() {
            return this.phone;
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            super.serializeTo(s);
            s.writeString(this.phone);
            s.writeString(this.login);
            s.writeString(this.token);
        }

        public static final class Token {
            /* synthetic */ public Token(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Token() {
            }
        }
    }

    /**
     * The only subclass whose state tag depends on its data; equality and hashing cover all five
     * fields.
     */
    public static final class EnterLogin extends AuthState {
        public static final Token PRIVATE_TOKEN = new Token(null);
        public static final Serializer.Creator<AuthState.EnterLogin> CREATOR = new Serializer.Creator<AuthState.EnterLogin>() {
            @Override
            public AuthState.EnterLogin create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The phone is read with VkAuthPhone's class loader and must not be null; then
                // come the three booleans in the order force, disableTrackState, isEmailAvailable,
                // then the non-null login.
                Parcelable readParcelable = s.readParcelable(VkAuthPhone.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                VkAuthPhone phone = (VkAuthPhone) readParcelable;
                boolean force = s.readBoolean();
                boolean disableTrackState = s.readBoolean();
                boolean isEmailAvailable = s.readBoolean();
                String login = s.readString();
                Intrinsics.checkNotNull(login);
                return new AuthState.EnterLogin(phone, force, disableTrackState, isEmailAvailable, login);
            }

            @Override
            public AuthState.EnterLogin[] newArray(int size) {
                return new AuthState.EnterLogin[size];
            }
        };
        private final VkAuthPhone phone;
        private final boolean force;
        private final boolean disableTrackState;
        private final boolean isEmailAvailable;
        private final String login;

        public EnterLogin(VkAuthPhone phone, boolean force, boolean disableTrackState, boolean isEmailAvailable, String login) {
            // True gives ENTER_LOGIN and false gives ENTER_PHONE, so changing isEmailAvailable
            // through copy also changes getState.
            super(isEmailAvailable ? AuthStates.State.ENTER_LOGIN : AuthStates.State.ENTER_PHONE, null);
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(login, "login");
            this.phone = phone;
            this.force = force;
            this.disableTrackState = disableTrackState;
            this.isEmailAvailable = isEmailAvailable;
            this.login = login;
        }

        /* synthetic */ public EnterLogin(VkAuthPhone phone, boolean force, boolean disableTrackState, boolean isEmailAvailable, String login, int n, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits of n replace arguments with defaults: 4 makes disableTrackState false, 8 makes
            // isEmailAvailable false, 16 makes login empty. For example, n = 24 clears the email
            // flag and the login, so the state is ENTER_PHONE whatever was passed; phone and force
            // are always used as given.
            this(phone, force, ((n & 4) != 0 ? false : disableTrackState), ((n & 8) != 0 ? false : isEmailAvailable), ((n & 16) != 0 ? "" : login));
        }

        public final VkAuthPhone getPhone() {
            return this.phone;
        }

        public final boolean isForce() {
            return this.force;
        }

        public final boolean isDisableTrackState() {
            return this.disableTrackState;
        }

        public final boolean isEmailAvailable() {
            return this.isEmailAvailable;
        }

        public final String getLogin() {
            return this.login;
        }

        public final AuthState.EnterLogin copy(VkAuthPhone phone, boolean force, boolean disableTrackState, boolean isEmailAvailable, String login) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(login, "login");
            return new AuthState.EnterLogin(phone, force, disableTrackState, isEmailAvailable, login);
        }

        /**
         * Bits of n mark the fields to keep from enterLogin instead of the arguments: 1 phone, 2
         * force, 4 disableTrackState, 8 isEmailAvailable, 16 login. For example, n = 29 (1+4+8+16)
         * keeps every field except force, so null phone and login arguments are replaced before
         * copy's null checks run. The trailing Object is not read.
         */
        public static /* synthetic */ AuthState.EnterLogin copyDefault(AuthState.EnterLogin enterLogin, VkAuthPhone vkAuthPhone, boolean z, boolean z2, boolean z3, String str, int n, Object object) {
            if ((n & 1) != 0) {
                vkAuthPhone = enterLogin.phone;
            }
            if ((n & 2) != 0) {
                z = enterLogin.force;
            }
            if ((n & 4) != 0) {
                z2 = enterLogin.disableTrackState;
            }
            if ((n & 8) != 0) {
                z3 = enterLogin.isEmailAvailable;
            }
            if ((n & 16) != 0) {
                str = enterLogin.login;
            }
            return enterLogin.copy(vkAuthPhone, z, z2, z3, str);
        }

        @Override
        public String toString() {
            return "EnterLogin(phone=" + this.phone + ", force=" + this.force + ", disableTrackState=" + this.disableTrackState + ", isEmailAvailable=" + this.isEmailAvailable + ", login=" + this.login + ")";
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order equals compares them, multiplying by 31 at each step,
            // with each boolean adding 1 or 0, so equal objects get equal hashes.
            int n = this.phone.hashCode() * 31;
            int n2 = (n + (this.force ? 1 : 0)) * 31;
            int n3 = (n2 + (this.disableTrackState ? 1 : 0)) * 31;
            int n4 = (n3 + (this.isEmailAvailable ? 1 : 0)) * 31;
            return n4 + this.login.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof AuthState.EnterLogin)) {
                return false;
            }
            AuthState.EnterLogin enterLogin = (AuthState.EnterLogin)object;
            if (!Intrinsics.areEqual(this.phone, enterLogin.phone)) {
                return false;
            }
            if (this.force != enterLogin.force) {
                return false;
            }
            if (this.disableTrackState != enterLogin.disableTrackState) {
                return false;
            }
            if (this.isEmailAvailable != enterLogin.isEmailAvailable) {
                return false;
            }
            return Intrinsics.areEqual(this.login, enterLogin.login);
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            super.serializeTo(s);
            s.writeParcelable(this.phone);
            s.writeBoolean(this.force);
            s.writeBoolean(this.disableTrackState);
            s.writeBoolean(this.isEmailAvailable);
            s.writeString(this.login);
        }

        public static final class Token {
            /* synthetic */ public Token(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Token() {
            }
        }
    }

    /**
     * Holds a list of users, a cursor index into it and a flag that the mask constructor defaults
     * to false.
     */
    public static final class LoadedUsers extends AuthState {
        public static final Token PRIVATE_TOKEN = new Token(null);
        public static final Serializer.Creator<AuthState.LoadedUsers> CREATOR = new Serializer.Creator<AuthState.LoadedUsers>() {
            @Override
            public AuthState.LoadedUsers create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // Java evaluates arguments left to right, so the list is read before the int and
                // the boolean, matching the write order in serializeTo.
                return new AuthState.LoadedUsers(s.readArrayList(User.class.getClassLoader()), s.readInt(), s.readBoolean());
            }

            @Override
            public AuthState.LoadedUsers[] newArray(int size) {
                return new AuthState.LoadedUsers[size];
            }
        };
        private final boolean hasMore;
        /**
         * setIndex does no bounds check, so an out-of-range value only shows up later, in
         * getCurrentUser.
         */
        private int index;
        private final List<User> users;

        public LoadedUsers(List<User> users, int index, boolean hasMore) {
            super(AuthStates.State.LOADED_USERS, null);
            Intrinsics.checkNotNullParameter(users, "users");
            this.users = users;
            this.index = index;
            this.hasMore = hasMore;
        }

        /* synthetic */ public LoadedUsers(List<User> users, int index, boolean hasMore, int n, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 4 of n replaces hasMore with false; users and index are always used as given.
            this(users, index, ((n & 4) != 0 ? false : hasMore));
        }

        public final List<User> getUsers() {
            return this.users;
        }

        public final int getIndex() {
            return this.index;
        }

        public final boolean isHasMore() {
            return this.hasMore;
        }

        public final void setIndex(int n) {
            this.index = n;
        }

        public final User getCurrentUser() {
            // Throws IndexOutOfBoundsException when index is negative or not below the size, for
            // example index 3 on a list of three users, or any index on an empty list.
            return this.users.get(this.index);
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            super.serializeTo(s);
            s.writeList(this.users);
            s.writeInt(this.index);
            s.writeBoolean(this.hasMore);
        }

        public static final class Token {
            /* synthetic */ public Token(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Token() {
            }
        }
    }

    /**
     * Every instance has the tag NO_DATA, so equality and hashing cover only the user info, which
     * may be null.
     */
    public static final class NoNeedData extends AuthState {
        public static final Token PRIVATE_TOKEN = new Token(null);
        public static final Serializer.Creator<AuthState.NoNeedData> CREATOR = new Serializer.Creator<AuthState.NoNeedData>() {
            @Override
            public AuthState.NoNeedData create(Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                return new AuthState.NoNeedData((VkFastLoginUserInfo) s.readParcelable(VkFastLoginUserInfo.class.getClassLoader()));
            }

            @Override
            public AuthState.NoNeedData[] newArray(int size) {
                return new AuthState.NoNeedData[size];
            }
        };
        private final VkFastLoginUserInfo userInfo;

        public NoNeedData(VkFastLoginUserInfo userInfo) {
            super(AuthStates.State.NO_DATA, null);
            this.userInfo = userInfo;
        }

        public final VkFastLoginUserInfo getUserInfo() {
            return this.userInfo;
        }

        @Override
        public String toString() {
            return "NoNeedData(userInfo=" + this.userInfo + ")";
        }

        @Override
        public int hashCode() {
            VkFastLoginUserInfo vkFastLoginUserInfo = this.userInfo;
            // A null userInfo hashes to 0, which agrees with equals, where Intrinsics.areEqual
            // treats two nulls as equal.
            if (vkFastLoginUserInfo == null) {
                return 0;
            }
            return vkFastLoginUserInfo.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof AuthState.NoNeedData) {
                AuthState.NoNeedData noNeedData = (AuthState.NoNeedData)object;
                return Intrinsics.areEqual(this.userInfo, noNeedData.userInfo);
            }
            return false;
        }

        @Override
        public void serializeTo(Serializer s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            super.serializeTo(s);
            // Read back with VkFastLoginUserInfo's class loader; unlike EnterLogin's phone, the
            // result is cast with no null check, since null is allowed here.
            s.writeParcelable(this.userInfo);
        }

        public static final class Token {
            /* synthetic */ public Token(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Token() {
            }
        }
    }
}
