package unnamed;

import io.reactivex.Observable;

/**
 * The SDK API's survey part, as ScreenSource2.getListener hands it out (SuperappDependencies hands out its
 * SurveyRepository here, as a SurveySource): a web app's survey and the user's decline of it (SurveyBridge).
 */
public interface Listener {
    /** Stores the user's decline of the app's survey; true when the API answers OK. */
    Observable<Boolean> checkSurveyStatus(int appId);

    Observable<SurveyData> getSurveyData(int appId, Boolean forcePreview, String source);
}
