/*
 * Auth error callback that picks the next step from the error's type. If the error is an instance
 * of any class the presenter lists, users are refreshed and silent auth for an existing account is
 * launched; otherwise the error screen is shown and the presenter moves to the error state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ErrorDispatcher implements VkAuthController.InternalCallback {

    final SilentAuthPresenter owner;

    ErrorDispatcher(SilentAuthPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        Set<Class<? extends Throwable>> classes = SilentAuthPresenter.getExceptionClasses(owner);

        boolean matches;
        // An empty set means no match, so the error path is taken.
        if (classes instanceof Collection && classes.isEmpty()) {
            matches = false;
        } else {
            matches = false;
            Iterator<Class<? extends Throwable>> iterator = classes.iterator();
            while (iterator.hasNext()) {
                if (((Class) iterator.next()).isInstance(error)) {
                    matches = true;
                    break;
                }
            }
        }

        if (matches) {
            SilentAuthPresenter.refreshUsers(owner);
            AuthFlowRouter.instance.launchFastSilentAuthExistingAccount();
        } else {
            AuthFlowRouter.instance.showFastSilentAuthError();

            SilentAuthPresenter.transitionTo(owner, SilentAuthErrorState.INSTANCE);
        }
    }
}
