/*
 * A zero-argument Kotlin lambda that shares a title, message and url through the service from
 * ServiceRegistry.getImage(). It finds the activity by going from the host's story presenter to
 * its view and then to the activity, and passes a ShareCallback bound to the same host. If any
 * link in that chain is null, it reports an unknown SHARE error to the host instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

final class ShareAction extends Lambda implements Function0 {

    final BridgeHost host;
    final String title;
    final String message;
    final String url;

    ShareAction(BridgeHost bridge, String str, String str2, String str3) {
        super(0);

        this.host = bridge;
        this.title = str;
        this.message = str2;
        this.url = str3;
    }

    @Override
    public final Object invoke() {

        StoryView view;
        Activity activity;
        StoryView.StoryPresenter presenter = this.host.getStoryPresenter();
        // unit stays null only when the presenter, view or activity is missing, and that null is
        // what triggers the error report below.
        Unit unit = null;
        if (presenter != null && (view = presenter.getView()) != null && (activity = view.getActivity2()) != null) {
            String str = this.title;
            String str2 = this.message;
            String str3 = this.url;
            BridgeHost bridge = this.host;
            ServiceRegistry.getImage().share(activity, str, str2, str3, new ShareCallback(bridge));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {

            AuthDialogs.INSTANCE.report(this.host, com.vk.superapp.browser.internal.bridges.s.SHARE,
                    com.vk.superapp.core.errors.s.s_2.UNKNOWN_ERROR, null, null, null, 28, null);
        }
        return Unit.INSTANCE;
    }
}
