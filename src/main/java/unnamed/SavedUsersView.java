/*
 * Declares what the saved-users screen must do: show, update and lock its user list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface SavedUsersView extends BaseView {
    void showUsers(List<UserItem> users, int selectedUserIndex);
    void updateUser(UserItem user);
    void setLoading(boolean isLoading);
    void setInteractionLocked(boolean isLocked);

    /**
     * Holds static default bodies for the interface; validateLogin only checks that login is
     * non-null.
     */
    public final class Defaults {
        /**
         * Only login is checked for null; nothing else is done here.
         */
        public static void validateLogin(SavedUsersView savedUsersView, String login, String password) {
            Intrinsics.checkNotNullParameter(login, "login");
        }
    }
}
