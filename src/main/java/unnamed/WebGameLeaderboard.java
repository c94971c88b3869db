/*
 * One leaderboard entry for a web game: a user id, the profile looked up for it if any, one
 * integer result, a place, and whether the result counts as points. Entries come from JSON through
 * the creator's parse or from a Parcel. parse reads user_id and the first non-empty of points,
 * level or score. The Parcel constructor reads fields in the same order writeToParcel writes them.
 * Parsed entries always get place 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vk.dto.common.id.UserId;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebGameLeaderboard implements Parcelable {
    /**
     * Parcelable rebuilds instances through this public static CREATOR field.
     */
    public static final WebGameLeaderboardCreator CREATOR = new WebGameLeaderboardCreator(null);
    private static final String KEY_LEVEL = "level";
    private static final String KEY_POINTS = "points";
    private static final String KEY_SCORE = "score";
    private static final String KEY_USER_ID = "user_id";
    /**
     * The parsed result, taken from whichever of points, level or score supplied it.
     */
    private final int intValue;
    /**
     * True when the value came from points or score. False when it came from level or when none of
     * the three was present.
     */
    private final boolean isPoints;
    private int place;
    private final User userProfile;
    private final UserId userId;

    public WebGameLeaderboard(User userProfile, UserId userId, int i, int i2, boolean z) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userProfile = userProfile;
        this.userId = userId;
        this.intValue = i;
        this.place = i2;
        this.isPoints = z;
    }

    /**
     * Mask bit 8 replaces i2 with 0. parse passes 8, so the place it supplies is ignored.
     */
    public WebGameLeaderboard(User user, UserId userId, int i, int i2, boolean z, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(user, userId, i, (i3 & 8) != 0 ? 0 : i2, z);
    }

    public WebGameLeaderboard(Parcel parcel) {
        // Reads profile, id, value, place and flag byte in write order. A null id makes
        // requireNonNull throw.
        this((User) parcel.readParcelable(User.class.getClassLoader()), (UserId) Objects.requireNonNull(parcel.readParcelable(UserId.class.getClassLoader())), parcel.readInt(), parcel.readInt(), parcel.readByte() != 0);
    }

    public static final String getKeyUserId() {
        return KEY_USER_ID;
    }

    public static final String getKeyScore() {
        return KEY_SCORE;
    }

    public static final String getKeyPoints() {
        return KEY_POINTS;
    }

    public static final String getKeyLevel() {
        return KEY_LEVEL;
    }

    public final User getUserProfile() {
        return this.userProfile;
    }

    public final UserId getUserId() {
        return this.userId;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final int getPlace() {
        return this.place;
    }

    public final boolean isPoints() {
        return this.isPoints;
    }

    public static final class WebGameLeaderboardCreator implements Parcelable.Creator<WebGameLeaderboard> {
        private WebGameLeaderboardCreator() {
        }

        public WebGameLeaderboardCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public WebGameLeaderboard[] newArray(int i) {
            return new WebGameLeaderboard[i];
        }

        @Override
        public WebGameLeaderboard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebGameLeaderboard(parcel);
        }

        public final WebGameLeaderboard parse(JSONObject jSONObject, Map<UserId, User> map) throws JSONException {
            int i;
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            Intrinsics.checkNotNullParameter(map, "profiles");
            boolean z = true;
            // getLong throws JSONException when user_id is missing or cannot be read as a number,
            // so the whole parse fails.
            UserId of = UserIds.of(jSONObject.getLong(WebGameLeaderboard.getKeyUserId()));
            // optString yields an empty string for a missing key, which is why TextUtils.isEmpty
            // is used to test for presence.
            String optString = jSONObject.optString(WebGameLeaderboard.getKeyPoints());
            String optString2 = jSONObject.optString(WebGameLeaderboard.getKeyLevel());
            String optString3 = jSONObject.optString(WebGameLeaderboard.getKeyScore());
            // The profile may be absent from the map; the entry then carries a null userProfile.
            User user = map.get(of);
            // Priority is points, then level, then score. For example, {"level":"3","score":"90"}
            // gives intValue 3 with isPoints false, and {"score":"abc"} gives 0 with isPoints
            // true.
            if (!TextUtils.isEmpty(optString)) {
                Intrinsics.checkNotNullExpressionValue(optString, "points");
                i = parseIntOrZero(optString);
            } else if (!TextUtils.isEmpty(optString2)) {
                Intrinsics.checkNotNullExpressionValue(optString2, WebGameLeaderboard.KEY_LEVEL);
                i = parseIntOrZero(optString2);
                z = false;
            } else if (!TextUtils.isEmpty(optString3)) {
                Intrinsics.checkNotNullExpressionValue(optString3, WebGameLeaderboard.KEY_SCORE);
                i = parseIntOrZero(optString3);
            } else {
                z = false;
                i = 0;
            }
            return new WebGameLeaderboard(user, of, i, 0, z, 8, null);
        }

        /**
         * Any unparseable text yields 0, for example "12.5" or "3000000000", which exceeds the int
         * range.
         */
        public final int parseIntOrZero(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            try {
                return Integer.parseInt(str);
            } catch (Exception unused) {
                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebGameLeaderboard)) {
            return false;
        }
        WebGameLeaderboard webGameLeaderboard = (WebGameLeaderboard) obj;
        // Profiles are compared null-safely with equals, and all five fields must match.
        if (!Intrinsics.areEqual(this.userProfile, webGameLeaderboard.userProfile) || !Intrinsics.areEqual(this.userId, webGameLeaderboard.userId) || this.intValue != webGameLeaderboard.intValue || this.place != webGameLeaderboard.place || this.isPoints != webGameLeaderboard.isPoints) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        User user = this.userProfile;
        // A null profile contributes 0 before the other fields are mixed in.
        int hashCode = (user == null ? 0 : user.hashCode()) * 31;
        hashCode = (this.userId.hashCode() + hashCode) * 31;
        hashCode = HashUtils.combine(this.intValue, hashCode, 31);
        hashCode = HashUtils.combine(this.place, hashCode, 31);
        return hashCode + (this.isPoints ? 1 : 0);
    }

    @Override
    public String toString() {
        User user = this.userProfile;
        UserId userId = this.userId;
        int i = this.intValue;
        int i2 = this.place;
        boolean z = this.isPoints;
        return "WebGameLeaderboard(userProfile=" + user + ", userId=" + userId + ", intValue=" + i + ", place=" + i2 + ", isPoints=" + z + ")";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order must stay in step with the Parcel constructor's read order.
        parcel.writeParcelable(this.userProfile, i);
        parcel.writeParcelable(this.userId, 0);
        parcel.writeInt(this.intValue);
        parcel.writeInt(this.place);
        // The boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte((byte) (this.isPoints ? 1 : 0));
    }
}
