/*
 * Shows an install confirmation sheet when extra validation asks for it. install logs a debug line
 * and builds a cancelable sheet that can be dismissed by swipe and has no header. The sheet is
 * filled with the users and auth meta info carried by info. It is shown on the activity's support
 * fragment manager under the tag "installService".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ExtraValidationInstallHandler extends ExtraValidationHandler {
    public ExtraValidationInstallHandler(FragmentActivity activity) {
        super(activity);
        // The null check can only come after super(activity), because a constructor has to call
        // super first.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void install(final UsersWithAuthInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        VkLogger.INSTANCE.logDebug("[ExtraValidation] install confirmation");
        final ModalSheet.Builder builder = new InstallSheet.Builder()
                .setCancelable(true)
                .setDismissOnSwipe(true)
                .setHideHeader(true)
                .setUsers(info.getUsers())
                .setAuthMetaInfo(info.getAuthMetaInfo());

        final FragmentManager supportFragmentManager = this.getActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        builder.show(supportFragmentManager, "installService");
    }
}
