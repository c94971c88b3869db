/*
 * Checked exception that carries a user's authentication result: a silent token and its UUID, a
 * user id, an access token, first and last names, and three photo strings, all read back through
 * getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SilentAuthException extends Exception {

    private final String silentToken;
    private final String silentTokenUuid;
    private final int userId;
    private final String accessToken;
    private final String firstName;
    private final String lastName;
    private final String photo50;
    private final String photo100;
    private final String photo200;

    /**
     * The implicit no-argument super call leaves the exception's message and cause null; the data
     * lives only in these fields.
     */
    public SilentAuthException(
            String silentToken,
            String silentTokenUuid,
            int userId,
            String accessToken,
            String firstName,
            String lastName,
            String photo50,
            String photo100,
            String photo200) {
        // Every string except accessToken must be non-null, so accessToken is the only one that
        // may be null; userId is a plain int with no check.
        Intrinsics.checkNotNullParameter(silentToken, "silentToken");
        Intrinsics.checkNotNullParameter(silentTokenUuid, "silentTokenUuid");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(photo50, "photo50");
        Intrinsics.checkNotNullParameter(photo100, "photo100");
        Intrinsics.checkNotNullParameter(photo200, "photo200");
        this.silentToken = silentToken;
        this.silentTokenUuid = silentTokenUuid;
        this.userId = userId;
        this.accessToken = accessToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photo50 = photo50;
        this.photo100 = photo100;
        this.photo200 = photo200;
    }

    /**
     * May return null, since this is the one string field the constructor leaves unchecked.
     */
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getPhoto100() {
        return this.photo100;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public final String getPhoto50() {
        return this.photo50;
    }

    public final String getSilentToken() {
        return this.silentToken;
    }

    public final String getSilentTokenUuid() {
        return this.silentTokenUuid;
    }

    public final int getUserId() {
        return this.userId;
    }
}
