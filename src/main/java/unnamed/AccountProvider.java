/*
 * A contract for listing, adding, removing and switching to user accounts keyed by UserId, with a
 * Context passed to each saved-account call and an Observable stream of saved users. UserEntry is
 * the value these lists carry: id, name, avatar, exchange token and a logged-in flag. NONE exposes
 * the Companion, whose getDefault returns a provider that does nothing: it checks its non-null
 * arguments, answers false or an empty list, and returns a stream that never emits.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.vk.dto.common.id.UserId;

import java.util.List;

public interface AccountProvider {

    /**
     * NONE is the Companion singleton, not an AccountProvider itself; callers reach the do-nothing
     * provider through NONE.getDefault().
     */
    Companion NONE = Companion.INSTANCE;

    boolean canSwitchTo(final Context context, final UserId userId, final String name, final String photo, final String exchangeToken);

    List<UserEntry> getUsers();

    boolean addUser(final Context context, final UserId userId, final String name, final String photo, final String exchangeToken);

    List<UserEntry> getSavedUsers(final Context context);

    boolean removeUser(final Context context, final UserId userId);

    Observable<List<UserEntry>> observeSavedUsers(final Context context);

    /**
     * In the shown code, only the constructor assigns these fields, and reads go through the
     * getters.
     */
    final class UserEntry {

        private String avatar;
        private String exchangeToken;
        private boolean loggedIn;
        private String name;
        private UserId userId;

        public UserEntry(UserId userId, String name, String avatar, String exchangeToken, boolean loggedIn) {
            this.userId = userId;
            this.name = name;
            this.avatar = avatar;
            this.exchangeToken = exchangeToken;
            this.loggedIn = loggedIn;
        }

        public final String getName() {
            return name;
        }


        public final UserId getUserId() {
            return userId;
        }


        @Override
        public boolean equals(final Object obj) {
            // All five fields are compared in order, and the first mismatch yields false; null
            // strings or ids on both sides count as equal.
            boolean b;
            if (this == obj) b = true;
            else if (obj instanceof UserEntry) {
                final UserEntry e = (UserEntry) obj;
                if (!Intrinsics.areEqual(userId, e.userId)) b = false;
                else if (!Intrinsics.areEqual(name, e.name)) b = false;
                else if (!Intrinsics.areEqual(avatar, e.avatar)) b = false;
                else if (!Intrinsics.areEqual(exchangeToken, e.exchangeToken)) b = false;
                else if (loggedIn == e.loggedIn) b = true;
                else b = false;
            }
            else b = false;
            return b;
        }


        @Override
        public int hashCode() {
            // userId is dereferenced directly here, so hashing needs a non-null id, while avatar
            // is null-checked inline and name and exchangeToken go through HashUtils.combine with
            // the running value and 31.
            int userIdHash = userId.hashCode() * 31;
            int nameHash = HashUtils.combine(name, userIdHash, 31);
            int avatarHash = (nameHash + (avatar == null ? 0 : avatar.hashCode())) * 31;
            int tokenHash = HashUtils.combine(exchangeToken, avatarHash, 31);
            // loggedIn adds 1 or 0 as the last term, without a further multiply.
            return tokenHash + (loggedIn ? 1 : 0);
        }

        public final String getExchangeToken() {
            return exchangeToken;
        }

        public final String getAvatar() {
            return avatar;
        }

        @Override
        public String toString() {
            StringBuilder s1 = new StringBuilder("UserEntry(userId=");
            s1.append(userId);
            s1.append(", name=");
            s1.append(name);
            s1.append(", avatar=");
            s1.append(avatar);
            s1.append(", exchangeToken=");
            s1.append(exchangeToken);
            s1.append(", loggedIn=");
            s1.append(loggedIn);
            s1.append(")");
            return s1.toString();
        }
    }

    final class Companion {

        /**
         * The instance is created eagerly, and the private constructor keeps it the only instance.
         */
        static final Companion INSTANCE = new Companion();
        /**
         * One anonymous provider, shared by every caller of getDefault, whose methods have no
         * effect.
         */
        private static final AccountProvider NO_OP_PROVIDER = new AccountProvider() {
            public boolean canSwitchTo(Context context, UserId userId, String name, String photo, String exchangeToken) {
                // context, userId, name and exchangeToken must be non-null or
                // checkNotNullParameter throws, while photo goes unchecked and may be null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(userId, "userId");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
                return false;
            }

            public List<UserEntry> getUsers() {
                // An empty read-only list, so callers can iterate without a null check.
                return CollectionsKt.emptyList();
            }

            public boolean addUser(Context context, UserId userId, String name, String photo, String exchangeToken) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(userId, "userId");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
                return false;
            }

            public List<UserEntry> getSavedUsers(Context context) {
                // The context is still checked for null even though the result ignores it.
                Intrinsics.checkNotNullParameter(context, "context");
                return CollectionsKt.emptyList();
            }

            public boolean removeUser(Context context, UserId userId) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(userId, "userId");
                return false;
            }

            public Observable<List<UserEntry>> observeSavedUsers(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Returns the stream from Observable.never() and checks that it is non-null, so
                // callers never receive null.
                Observable<List<UserEntry>> never = Observable.never();
                Intrinsics.checkNotNullExpressionValue(never, "never()");
                return never;
            }
        };

        private Companion() {
        }

        public final AccountProvider getDefault() {
            // Returns the same instance on every call.
            return NO_OP_PROVIDER;
        }
    }
}
