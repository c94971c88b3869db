package unnamed;

import com.vk.dto.common.id.UserId;

/** Conversions between numeric user ids and UserId. */
public final class UserIds {
    private UserIds() {
    }

    public static UserId fromLong(long value) {
        return new UserId(value);
    }

    public static UserId of(long value) {
        return new UserId(value);
    }

    public static UserId fromValue(long value) {
        return new UserId(value);
    }

    /** A real user has a positive id; UserId.DEFAULT (0) is none. */
    public static boolean isValid(UserId userId) {
        return userId != null && userId.getValue() > 0;
    }
}
