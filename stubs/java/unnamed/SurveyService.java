package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Stand-in for the tree's SurveyRepository, the VK SDK's survey API part that ScreenSource2.getListener hands out
 * (SuperappDependencies builds it, SuperappDependencies.java:43), which stays out: its type SurveySource
 * (SurveyRepository.java:6) and ServiceResultKt (:20) are in no file, and SurveyApi (:20) stays out on another
 * request layer. Here the API methods survey.getSurveyData (app_id, request_id, preload) and
 * survey.storeSurveyDecline (app_id) run through the API client, off the main thread, with the result on the main
 * thread.
 */
public class SurveyService implements Listener {
    private final ValueHolder2<ApiClient3> client;

    public SurveyService(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public SurveyService() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Observable<Boolean> checkSurveyStatus(int appId) {
        return call(new ApiRequest3<JSONObject>("survey.storeSurveyDecline", null).putIntParam("app_id", appId))
                .map(answer -> answer.optInt("response") == ServiceCode.OK.getValue());
    }

    @Override
    public Observable<SurveyData> getSurveyData(int appId, Boolean forcePreview, String source) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("survey.getSurveyData", null).putIntParam("app_id", appId);
        if (source != null) {
            request.putStringParam("request_id", source);
        }
        if (forcePreview != null) {
            request.putBooleanParam("preload", forcePreview);
        }
        return call(request).map(answer -> {
            JSONObject survey = answer.getJSONObject("response");
            return new SurveyData(survey.has("match") ? survey.getBoolean("match") : null,
                    survey.has("script") ? survey.getString("script") : null);
        });
    }

    private Observable<JSONObject> call(ApiRequest3<JSONObject> request) {
        return Observable.fromCallable(() -> client.getValue().execute(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
