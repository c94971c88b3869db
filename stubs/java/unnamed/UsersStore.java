package unnamed;

import android.content.Context;

import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Stand-in of the VK SDK's store of the accounts saved on this device, which the tree lacks: it keeps them for the
 * process, one entry a user, in the order they were saved.
 */
public final class UsersStore implements AccountProvider {
    public static final UsersStore INSTANCE = new UsersStore();
    private final List<UserEntry> users = new ArrayList<>();

    private UsersStore() {
    }

    @Override
    public synchronized boolean canSwitchTo(Context context, UserId userId, String name, String photo, String exchangeToken) {
        return !exchangeToken.isEmpty();
    }

    @Override
    public synchronized List<UserEntry> getUsers() {
        return new ArrayList<>(users);
    }

    @Override
    public synchronized boolean addUser(Context context, UserId userId, String name, String photo, String exchangeToken) {
        int index = indexOf(userId);
        UserEntry entry = new UserEntry(userId, name, photo, exchangeToken, false);
        if (index < 0) {
            users.add(entry);
        } else {
            users.set(index, entry);
        }
        return true;
    }

    @Override
    public List<UserEntry> getSavedUsers(Context context) {
        return getUsers();
    }

    @Override
    public synchronized boolean removeUser(Context context, UserId userId) {
        int index = indexOf(userId);
        if (index >= 0) {
            users.remove(index);
        }
        return index >= 0;
    }

    @Override
    public Observable<List<UserEntry>> observeSavedUsers(Context context) {
        return Observable.fromCallable(this::getUsers);
    }

    private int indexOf(UserId userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }
}
