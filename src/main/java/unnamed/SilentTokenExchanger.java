/*
 * Exchanges a silent token for a login session over blocking Retrofit calls and reports the
 * outcome as an AuthResult2 instead of throwing. The service name selects the workflow. 'ok_ru',
 * and a null name from a non-INTERNAL source, go through the login handler: it fetches the
 * profile, finishes the app login while waiting on a latch, then fetches the VK Connect token. A
 * null name with INTERNAL source only refreshes the VK token. Any exception is logged, reported to
 * analytics under the current workflow name and turned into an Error.
 */
package unnamed;

import com.vk.auth.main.VkFastLoginModifiedUser;
import com.vk.silentauth.SilentAuthInfo;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import ru.pelraro.moosic.api.model.GsonProfileResponse;
import ru.pelraro.moosic.api.model.GsonVkIdTokenResponse;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.service.BodyIsNullException;

/**
 * Обменивает (VK Connect или OK Connect) silent token на ID токен.
 */
public final class SilentTokenExchanger  implements AuthProvider2 {
    /**
     * Captured when the object is built, so the success duration sent to analytics is measured
     * from construction, not from the authenticate call.
     */
    private final long startTimeMs = SystemClock.elapsedRealtime();
    /**
     * Set at the start of each branch so the catch block can tag analytics. If an exception comes
     * before a branch sets it, the catch reports the value it already held, which is null on a new
     * instance.
     */
    private String workflowName;

    @Override
    public AuthResult2 authenticate(SilentAuthInfo vpUser, VkFastLoginModifiedUser user,  LoginMode source) {
        Intrinsics.checkNotNullParameter(vpUser,"user");
        Intrinsics.checkNotNullParameter(source, "source");
        try {

            // Сценарий выбираем по имени сервиса, выдавшего silent token.
            final String serviceName = vpUser.getServiceName();
            if (Intrinsics.areEqual(serviceName, "ok_ru")) {
                workflowName = "ok";

                Logger2.logDebugFormat("LOGIN_FLOW",
                        "Trying to exchange OK silent token (UUID: %s, source: %s)...",
                        vpUser.getUuid(),
                        source);

                Response<LoginResponse> responseLogin =  App2.getMusicApi().loginWithOk(
                        App2.getAppVersion().getDeviceId(),
                        MusicApi.DeviceOs.android,
                        vpUser.getUuid(),
                        vpUser.getSilentToken()
                ).execute();

                return handleLoginResponse(responseLogin);

            } else if (serviceName == null) {
                // VP обычно возвращает null для VK.
                workflowName = "vk";

                Logger2.logDebugFormat("LOGIN_FLOW",
                        "Trying to exchange VK silent token (UUID: %s, source: %s)...",
                        vpUser.getUuid(),
                        source);

                // INTERNAL only refreshes the VK token and returns it, with no profile fetch or
                // app login; other sources do the full login.
                if (source == LoginMode.INTERNAL) {
                    final Response<GsonVkIdTokenResponse> response = App2.getMusicApi().refreshVkToken(
                            vpUser.getUuid(),
                            vpUser.getSilentToken()
                    ).execute();

                    return handleVkPasswordResponse(response);
                } else {
                    Response<LoginResponse> responseLogin =   App2.getMusicApi().loginWithVk(
                            App2.getAppVersion().getDeviceId(),
                            MusicApi.DeviceOs.android,
                            vpUser.getUuid(),
                            vpUser.getSilentToken()
                    ).execute();

                    return handleLoginResponse(responseLogin);
                }
            } else {
                // An empty name marks an unknown service. Its Error passes false as the last
                // argument, as the catch block does only for IOException.
                workflowName = "";

                final RuntimeException exception = new RuntimeException("Unknown OAuth service name: " +  vpUser.getServiceName());
                CrashReporter.INSTANCE.recordCrash(exception);

                return new AuthResult2.Error(exception, exception.getMessage(), false);
            }

        } catch (Exception exception) {
            // Restores the interrupt flag, which is cleared when InterruptedException is thrown,
            // so callers further up can still see the interruption.
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            App2.getAnalytics().logLoginError(workflowName, exception.getMessage());
            Logger2.logError("LOGIN_FLOW", "Silent token exchange error: %s", exception.toString());
            // The last argument is false only for IOException, which sets network failures apart
            // from API, empty-body, interruption and other errors.
            AuthResult2.Error error = new AuthResult2.Error(exception, exception.getMessage(), !(exception instanceof IOException));
            return error;
        }
    }


    private AuthResult2 handleLoginResponse(Response<LoginResponse> response) throws IOException, ApiException3, BodyIsNullException, InterruptedException {
        // Any status other than 200, including other 2xx codes, becomes an ApiException3 carrying
        // the response, and authenticate turns it into an Error.
        if (response.code() != 200) {
            throw new ApiException3(response);
        }

        final LoginResponse bodyLogin = response.body();
        if (bodyLogin == null) {
            throw new BodyIsNullException();
        }

        Logger2.logDebugFormat("LOGIN_FLOW",
                "Silent token exchanged successfully");

        final String access_token = bodyLogin.access_token;
        Intrinsics.checkNotNullExpressionValue(access_token,"bodyLogin.access_token");

        final GsonProfileResponse bodyProfile = fetchProfile(access_token);

        // Blocks until the app's login callback fires, so success is logged and the VK token is
        // requested only after the app login has finished.
        this.completeLogin(bodyLogin,bodyProfile);

        App2.getAnalytics().logLoginSuccess(workflowName, SystemClock.elapsedRealtime() - startTimeMs);

        GsonVkIdTokenResponse vkIdTokenResponse = fetchVkIdToken();
        // The Success carries the VK Connect token and id from the separate token request, not
        // from the login response.
        return new AuthResult2.Success(vkIdTokenResponse.getData().getVkConnectToken(),vkIdTokenResponse.getData().getVkConnectId());
    };

    private AuthResult2 handleVkPasswordResponse(Response<GsonVkIdTokenResponse> response) throws ApiException3, BodyIsNullException {
        if (response.code() != 200) {
            throw new ApiException3(response);
        }

        final GsonVkIdTokenResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        // Logged on this path only, with a zero value and an empty label.
        App2.getAnalytics().logEvent2("SuperAppKit", 0L, "", "VK password changed");
        return new AuthResult2.Success(body.getData().getVkConnectToken(), body.getData().getVkConnectId());
    }

    private GsonVkIdTokenResponse fetchVkIdToken() throws IOException, ApiException3, BodyIsNullException {
        // Запрашиваем ID токен VK Connect.
        final Response<GsonVkIdTokenResponse> bodyTokenIdVkUnsafe = App2.getMusicApi().getVkIdToken().execute();

        if (bodyTokenIdVkUnsafe.code() != 200) {
            throw new ApiException3(bodyTokenIdVkUnsafe);
        }

        final GsonVkIdTokenResponse bodyTokenIdVk = bodyTokenIdVkUnsafe.body();
        if (bodyTokenIdVk == null) {
            throw new BodyIsNullException();
        }

        Logger2.logDebugFormat("LOGIN_FLOW",
                "VK ID token received");

        return bodyTokenIdVk;
    }

    /**
     * The access token from the login response is sent as a Bearer header, so the profile belongs
     * to the account just logged in.
     */
    private GsonProfileResponse fetchProfile(String access_token) throws IOException, ApiException3, BodyIsNullException {
        // Теперь запрашиваем данные профиля из нашего бэкэнда
        final Response<GsonProfileResponse> bodyProfileUnsafe =  App2.getMusicApi().getProfile("Bearer " + access_token).execute();

        if (bodyProfileUnsafe.code() != 200) {
            throw new ApiException3(bodyProfileUnsafe);
        }

        final GsonProfileResponse bodyProfile = bodyProfileUnsafe.body();
        if (bodyProfile == null) {
            throw new BodyIsNullException();
        }
        return bodyProfile;
    }

    private void completeLogin(LoginResponse bodyLogin, GsonProfileResponse bodyProfile) throws InterruptedException {
        // Ждём, пока колбэк входа не отработает.
        CountDownLatch latch = new CountDownLatch(1);
        // The latch reaches zero only when the login call invokes the callback. Until then await
        // blocks this thread, and an interrupt ends the wait with InterruptedException.
        App2.getApp().login(bodyProfile.getData().getUser().apiId, bodyLogin, bodyProfile.getData(), new CountDownCallback(latch));
        latch.await();
    }
}
