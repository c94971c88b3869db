/*
 * Lambda that pushes the current user's name to the owner's screen-name updater. It passes null
 * when the auth state has no loaded users or no current user.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdateScreenNameAction extends Lambda implements Function0 {
    final ScreenNameOwner owner;

    UpdateScreenNameAction(ScreenNameOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ScreenNameUpdater updater = ScreenNameOwner.getUpdater(owner);
        AuthState authState = ScreenNameOwner.getAuthState(owner);
        String str = null;
        // Any other auth state type leaves loadedUsers null, and so the name stays null.
        AuthState.LoadedUsers loadedUsers = authState instanceof AuthState.LoadedUsers ?
                (AuthState.LoadedUsers)authState :
                null;
        if (loadedUsers != null) {
            CurrentUser currentUser = loadedUsers.getCurrentUser();
            if (currentUser != null) {
                str = currentUser.getName();
            }
        }
        // Called in every case, so a null name also reaches the updater.
        updater.updateScreenName(str);
        return Unit.INSTANCE;
    }
}
