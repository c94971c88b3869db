/*
 * Drives a saved-accounts login screen over a list of stored users, each holding an exchange
 * token. Attaching a view fills the list synchronously from the user store, then refreshes each
 * user's profile and notification count over the network. Store reloads and removals rebuild the
 * list through updateUsers, which keeps selectedUserId pointing at a listed user. Login runs
 * exchangeLogin with the selected user's token, and the shared users list, selection and count
 * cache tie these paths together.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import android.util.LongSparseArray;

import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeLoginPresenter extends BasePresenter<SavedUsersView> implements SignUpCallback {

    private boolean autoSelect;
    /**
     * Null until a user is chosen. Once the list is non-empty, updateUsers always sets it to a
     * listed user.
     */
    private UserId selectedUserId;
    private ArrayList<UserItem> users;
    /**
     * Maps a user id's long value to the last notification count fetched for it, and outlives each
     * list rebuild.
     */
    private final LongSparseArray<Integer> notificationsCountCache;

    public ExchangeLoginPresenter(UserId userId) {
        selectedUserId = userId;
        autoSelect = true;
        users = new ArrayList<>();
        notificationsCountCache = new LongSparseArray<>();
    }

    /**
     * Shows the progress indicator; it is only reached when the user list turns out empty.
     */
    private final void enableLoginButton() {
        getProgress().setVisible(true);
    }

    private final void exchangeLogin(AuthLibListener.Button button) {
        Object obj;
        // Linear search for the entry whose id equals the selection. obj stays null when none
        // matches.
        Iterator<UserItem> iterator = users.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((UserItem) obj).getUserId(), selectedUserId)) {
                break;
            }
        }
        final UserItem userItem = (UserItem) obj;
        // A stale selection triggers an asynchronous store reload instead of a login attempt.
        if (userItem == null) {
            loadUsers(false);
            return;
        }
        VkAuthMetaInfo vkAuthMetaInfo = new VkAuthMetaInfo(null, null, null, AuthSource.VK, 7, null);
        UserId userId = selectedUserId;
        Intrinsics.checkNotNull(userId);
        subscribe(AuthHelper.instance.getExchangeLogin(getContext(), userItem.getExchangeToken(), userId, vkAuthMetaInfo), createLoginCallback(), vkAuthMetaInfo);
        getTracker().track(getType(), AuthLibListener.Event.EXCHANGE_LOGIN, button);
    }

    private final void loadExchangeToken(final UserId userId, final String exchangeToken) {
        // Saves the refreshed name and avatar back to the store, caches the count, and replaces
        // the view's row for that user.
        addDisposable(AuthHelper.instance.getExchangeToken(exchangeToken).subscribe(response -> {
            getUsersStore().addUser(getContext(), userId, response.getProfile().getFullName(), response.getProfile().getAvatar(), exchangeToken);
            notificationsCountCache.put(userId.getValue(), response.getNotificationCounter());
            SavedUsersView view = getView();
            if (view != null) {
                view.updateUser(new UserItem(userId, exchangeToken, response.getProfile().getFullName(), response.getProfile().getAvatar(), response.getNotificationCounter()));
            }
        }, throwable -> {}));
    }

    private final void loadUsers(boolean fromCache) {
        if (fromCache) {
            // Synchronous path: reads the store's current users on the calling thread.
            updateUsers(toUserItems(getUsersStore().getUsers()));
        } else {
            // The store is observed on the io scheduler, and updateUsers then runs on the main
            // thread.
            addDisposable(getUsersStore().observeSavedUsers(getContext()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(loadedUsers -> {
                updateUsers(toUserItems(loadedUsers));
            }));
        }
    }

    private final List<UserItem> toUserItems(List<UsersStore.UserEntry> userEntries) {
        // Presizes to the collection's size, or to 10 when the argument is not a Collection.
        ArrayList<UserItem> userItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userEntries, 10));
        for (UsersStore.UserEntry userEntry : userEntries) {
            UserId userId = userEntry.getUserId();
            String exchangeToken = userEntry.getExchangeToken();
            String name = userEntry.getName();
            String avatar = userEntry.getAvatar();
            // A default of -1 marks a user whose count has not been fetched since this presenter
            // was created.
            Object obj = notificationsCountCache.get(userEntry.getUserId().getValue(), -1);
            Intrinsics.checkNotNullExpressionValue(obj, "notificationsCountCache.get(it.userId.value, -1)");
            userItemList.add(new UserItem(userId, exchangeToken, name, avatar, (Integer)obj));
        }
        return userItemList;
    }

    /** The index of the user in the list, or null when it is not there. */
    private static Integer indexOfUser(List<UserItem> list, UserId userId) {
        Object obj;
        Iterator iterator = CollectionsKt.withIndex(list).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((UserItem) ((IndexedValue) obj).getValue()).getUserId(), userId)) {
                break;
            }
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return indexedValue != null ? indexedValue.getIndex() : null;
    }

    private final void updateUsers(List<UserItem> updatedUsers) {
        // Defaults to the first item when nothing is selected or the selected user is in neither
        // list.
        int currentIdx = 0;
        UserId userId = selectedUserId;
        if (userId != null) {
            // The selected user keeps the selection in the new list; a removed one hands it to the
            // user now at its old index.
            Integer index = indexOfUser(updatedUsers, userId);
            if (index == null) {
                index = indexOfUser(users, userId);
            }
            if (index != null) {
                currentIdx = index;
            }
        }
        users.clear();
        users.addAll(updatedUsers);
        if (!users.isEmpty()) {
            // Example: the user at index 2 of three is removed, and the new list has two entries.
            // The old index 2 is not below size 2, so the selection clamps to the last index, 1.
            if (currentIdx >= users.size()) {
                currentIdx = CollectionsKt.getLastIndex(users);
            }
            selectedUserId = (users.get(currentIdx).getUserId());
            SavedUsersView view = getView();
            if (view != null) {
                view.showUsers(users, currentIdx);
            }
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(()-> enableLoginButton(), 10L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public AuthLibListener.Type getType() {
        return AuthLibListener.Type.EXCHANGE_LOGIN;
    }

    @Override // unnamed.BasePresenter
    public void attachView(SavedUsersView view) {
        // loadUsers(true) fills users synchronously before the loop below, so every stored user
        // gets a token refresh.
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        loadUsers(true);
        for (UserItem userItem : users) {
            loadExchangeToken(userItem.getUserId(), userItem.getExchangeToken());
        }
    }

    /**
     * A subclass can supply its own callback for exchange login results.
     */
    protected LoginCallback createLoginCallback() {
        return new LoginCallback();
    }

    public final UserId getUserId() {
        return selectedUserId;
    }

    public final void removeUser(UserItem userItem) {
        Intrinsics.checkNotNullParameter(userItem, "user");
        getUsersStore().removeUser(getContext(), userItem.getUserId());
        // The list is rebuilt from the store asynchronously, and the selection then stays on its
        // user or, when that user is gone, follows its old index.
        loadUsers(false);
    }

    public final void setUserId(UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Choosing the user who is already selected starts the login; any other choice only moves
        // the selection.
        if (Intrinsics.areEqual(userId, selectedUserId)) {
            exchangeLogin(AuthLibListener.Button.AVATAR_BUTTON);
        }
        selectedUserId = userId;
    }

    @Override
    public void onSignUpCancel() {
        // Opens the terms link for the current auth language in a browser-like handler.
        ServiceRegistry.getLinksBridge().openUri(getContext(), Uri.parse(AuthContractDefaults.Companion.getTermsLink(getAuthLanguage(), null, 1, null)));
    }

    @Override
    public void onSignUpComplete() {
        // Opens the privacy link for the current auth language.
        ServiceRegistry.getLinksBridge().openUri(getContext(), Uri.parse(AuthContractDefaults.Companion.getPrivacyLink(getAuthLanguage(), null, 1, null)));
    }

    /**
     * Records the tap, marks registration as started without password, and closes this screen.
     */
    public final void onSignUpClick() {
        getTracker().track(getType(), AuthLibListener.Event.EXCHANGE_LOGIN, AuthLibListener.Button.SIGN_UP_BUTTON);
        AuthFlowRouter.instance.onRegistrationStart();
        AuthTypeStore.instance.setAuthType(AuthType.AUTH_WITHOUT_PASSWORD);
        getNavigator().setSkipPassword(true);
        getRouter().finish();
    }

    public void onLoginClick() {
        getTracker().track(getType(), AuthLibListener.Event.EXCHANGE_LOGIN, AuthLibListener.Button.LOGIN_BUTTON);
        AuthTypeStore.instance.setAuthType(AuthType.AUTH_WITHOUT_PASSWORD);
        getProgress().setVisible(false);
    }

    @Override // unnamed.BasePresenter
    protected void handleAuthAnswer(AuthAnswer authAnswer) {
        Intrinsics.checkNotNullParameter(authAnswer, "authAnswer");
        super.handleAuthAnswer(authAnswer);
        // Reloads users after every auth answer, so store changes made by the login show up.
        loadUsers(false);
    }

    public final void onContinueClick() {
        exchangeLogin(AuthLibListener.Button.CONTINUE_BUTTON);
    }

    public final void dispatchPendingAction() {
        // When a UI handler is registered, it is attached to this presenter's context.
        ContextInitializer2 initializer = ServiceLocator.instance.getKnownUi();
        if (initializer != null) {
            initializer.attach(getContext());
        }
    }
}
