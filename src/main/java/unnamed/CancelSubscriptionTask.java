/*
 * Cancels the subscription described by a SubscriptionPresentation and reports through the
 * presenter's presentation signal: the same presentation on HTTP 200, and null on any other code
 * or exception. On success it first logs analytics, flushes pending stats and resyncs profile data
 * before signalling.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import retrofit2.Response;

import ru.pelraro.moosic.api.model.GsonResponse;
import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation;

public final class CancelSubscriptionTask extends NetworkTask {
    final SubscriptionPresentation presentation;
    final SubscriptionPresenter presenter;

    CancelSubscriptionTask(SubscriptionPresentation presentation, SubscriptionPresenter presenter) {
        super(false);
        this.presentation = presentation;
        this.presenter = presenter;
    }

    @Override // unnamed.NetworkTask
    protected void doRequest(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        String provider = this.presentation.getProvider();
        // Provider and server id must be set; a null throws here, outside the try, so no signal
        // fires.
        Intrinsics.checkNotNull(provider);
        String serverId = this.presentation.getServerId();
        Intrinsics.checkNotNull(serverId);
        try {
            Response<GsonResponse> response = App2.getMusicApi().cancelSubscription(provider, serverId).execute();
            // Only exactly 200 is success; a 204, for example, takes the error branch.
            if (response.code() == 200) {
                App2.getAnalytics().sendEvent("Subscriptions.Cancel", 0L, "", "Success. Subscription: " + this.presentation.getTitle());
                App2.getAnalytics().flushPendingStats();
                App2.getDataManager().syncProfileData(appData, App2.getProfileVersion());
                this.presenter.getPresentationSignal().invoke(this.presentation);
                return;
            }
            App2.getAnalytics().sendEvent("Subscriptions.Cancel", 0L, "", "Error. Subscription: " + this.presentation.getTitle() + ". Response code " + response.code());
            this.presenter.getPresentationSignal().invoke(null);
        } catch (IOException e) {
            e.printStackTrace();
            this.presenter.getPresentationSignal().invoke(null);
        } catch (Exception e2) {
            CrashReporter.INSTANCE.recordCrash(e2);
            this.presenter.getPresentationSignal().invoke(null);
        }
    }
}
