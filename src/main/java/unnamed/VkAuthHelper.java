/*
 * Implements ErrorView on top of a FragmentActivity. It shows and hides one progress dialog for
 * loading, ties Rx streams to the activity's lifecycle with that same dialog as their progress
 * indicator, and reports errors as an alert dialog or a toast. The dialog is built once in the
 * constructor, shared by setLoading and both bind methods, and dismissed immediately by release.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class VkAuthHelper implements ErrorView {
    private final FragmentActivity activity;
    private final DelayedProgressDialog dialog;
    private final Function1<Activity, DelayedProgressDialog> dialogProvider;

    public VkAuthHelper(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The dialog wraps the status indicator from the UI router for this activity; it is the
        // only dialog this helper ever shows.
        this.dialog = new DelayedProgressDialog(ServiceRegistry.getUiRouter().getStatusIndicator(getActivity(), true), 0L, 2, null);
        // Ignores the activity it receives and always returns this helper's dialog, so
        // lifecycle-bound streams reuse the dialog that setLoading controls.
        final class DialogProvider extends Lambda implements Function1<Activity, DelayedProgressDialog> {
            DialogProvider() {
                super(1);
            }

            @Override
            public final DelayedProgressDialog invoke(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "<anonymous parameter 0>");
                return VkAuthHelper.getDialog(VkAuthHelper.this);
            }
        }
        this.dialogProvider = new DialogProvider();
    }

    /**
     * Static accessor the provider uses to reach the private dialog field.
     */
    public static final DelayedProgressDialog getDialog(VkAuthHelper $this) {
        return $this.dialog;
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String string = getActivity().getString(R.string.vk_auth_error);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.vk_auth_error)");
        String string2 = getActivity().getString(R.string.vk_ok);
        Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.vk_ok)");
        // Alert titled with vk_auth_error, showing the given message with a single OK action.
        DialogActivity.Dialog dialog = new DialogActivity.Dialog(string, message, null, new DialogActivity.Action(string2, null, 2, null), null, null, 52, null);
        // Selecting an action does nothing beyond the null check, and dismissal falls back to the
        // interface's default no-op.
        ServiceRegistry.getUiRouter().showShortcutDialog(getActivity(), dialog, new AppNavigator.ShortcutDismissListener() {
            @Override
            public void onDismiss() {
                AppNavigator.ShortcutDismissListener.DismissDefaults.noOpDismiss(this);
            }

            @Override
            public void onSelected(DialogActivity.Action data) {
                Intrinsics.checkNotNullParameter(data, "data");
            }
        });
    }

    @Override
    public FragmentActivity getActivity() {
        return this.activity;
    }

    @Override
    public <T> Observable<T> bindLifecycle(Observable<T> single) {
        Intrinsics.checkNotNullParameter(single, "single");
        // Binds the stream to the activity's lifecycle, with dialogProvider supplying the progress
        // dialog.
        return RxUtils.bindLifecycle(single, getActivity(), 0L, this.dialogProvider, 2, null);
    }

    @Override
    public void handleError(VkErrorMapper.VkError error) {
        // ErrorView.ErrorDispatcher decides which of this helper's display methods handles the
        // error.
        ErrorView.ErrorDispatcher.dispatchError(this, error);
    }

    @Override
    public void showErrorWithRetry(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The error is flagged for a toast, so the message is shown in one.
        ServiceRegistry.getUiRouter().showToast(message);
    }

    @Override
    public void setLoading(boolean z) {
        if (z) {
            this.dialog.show();
        } else {
            this.dialog.dismiss();
        }
    }

    @Override
    public <T> Single<T> bindLifecycleSingle(Single<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        return RxUtils.bindLifecycleSingle(observable, getActivity(), 0L, this.dialogProvider, 2, null);
    }

    public final void release() {
        // Closes the dialog with dismissNow, whereas setLoading(false) uses dismiss.
        this.dialog.dismissNow();
    }
}
