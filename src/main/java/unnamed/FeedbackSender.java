/*
 * Sends user-written feedback to the music API as a form POST on a medium-priority background
 * executor and reports the outcome through resultEvent. sendFeedback builds the form from the
 * local time, a diagnostic text from buildEmailBody, the device model and the user's text, then
 * executes the call synchronously on that worker. A status other than 200 is turned into an
 * ApiException3. Registered Callback handlers get true from onSuccess and false from
 * handleGenericError.
 */
package unnamed;

import okhttp3.FormBody;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.text.format.DateFormat;

import com.uma.musicvl.R;

import java.io.IOException;
import java.util.Date;

import ru.pelraro.moosic.api.model.GsonResponse;

public final class FeedbackSender {
    /**
     * Adapts the untyped notifyHandler to the typed Callback by casting handler and sender and
     * unboxing the Boolean payload, then forwarding it to onResult.
     */
    private final SenderBoundHandler<Callback, FeedbackSender, Boolean> resultEvent =
            new SenderBoundHandler(this) {
                @Override
                public void notifyHandler(Object handler, Object sender, Object p) {
                    invokeCallback((Callback) handler, (FeedbackSender) sender, ((Boolean) p).booleanValue());
                }

                protected void invokeCallback(Callback handler, FeedbackSender sender, boolean p) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    handler.onResult(p);
                }
            };

    public final void sendFeedback(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new NetworkTask(false) {

            @Override
            protected void handleGenericError(MusicDatabase appData) {
                Intrinsics.checkNotNullParameter(appData, "appData");
                // The base error handling runs before listeners are told false.
                super.handleGenericError(appData);
                getResultEvent().invoke(Boolean.FALSE);
            }

            @Override
            protected void onSuccess() {
                getResultEvent().invoke(Boolean.TRUE);
            }

            @Override
            protected void doRequest(MusicDatabase appData) throws IOException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                // client_time is the device's local time in 24-hour form, for example 14:05.
                FormBody.Builder builder = new FormBody.Builder()
                        .add("client_time", DateFormat.format("HH:mm", new Date()).toString())
                        .add("additional_app_info", buildEmailBody());
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                FormBody body = builder.add("device_model", model).add("text", text).build();
                // execute() blocks, which is acceptable only because this runs on the executor
                // thread, not the caller's.
                Response<GsonResponse> response = App2.getMusicApi().sendFeedback(body)
                        .execute();
                // Only exactly 200 counts as success, so other 2xx codes such as 204 also throw.
                if (response.code() != 200) {
                    throw new ApiException3(response);
                }
            }

        });
    }

    /**
     * Builds the support text from the profile person's server id, adding " | <source>
     * id<oauthId>" only when both OAuth source and id are non-null. For example, server id 123,
     * source google and id 42 give "123 | google id42"; if either is null, just "123".
     */
    public final String buildEmailBody() {
        String str = App2.getProfileVersion().getPerson().getServerId();

        StringBuilder stringBuilder = new StringBuilder().append(str).append(App2.getProfileVersion().getOauthSource() != null && App2.getProfileVersion().getOauthId() != null ? " | "
                + App2.getProfileVersion().getOauthSource()
                + " id" + App2.getProfileVersion().getOauthId() : "");
        str = stringBuilder.toString();

        // Fills the resource's placeholders in this order: the fixed version literal, OS release,
        // the account text above, the current date's toString, install id, manufacturer, model.
        String emailBody = App2.getApp().getString(R.string.android_support_email_body, "6.1.67", Build.VERSION.RELEASE, str, (new Date()).toString(), App2.getAppVersion().getInstallId(), Build.MANUFACTURER, Build.MODEL);
        Intrinsics.checkNotNullExpressionValue(emailBody, "app().getString(R.string\u2026             Build.MODEL)");
        return emailBody;
    }

    public final SenderBoundHandler<Callback, FeedbackSender, Boolean> getResultEvent() {
        return this.resultEvent;
    }

    /**
     * Receives true after a successful send and false after a generic error.
     */
    public interface Callback {
        void onResult(boolean p0);
    }
}
