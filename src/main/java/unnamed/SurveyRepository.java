/*
 * Survey source that sends survey API calls through ApiRequest4.execute and maps the responses.
 * The status call becomes a Boolean. Survey data goes through a ResponseMapper taken from a holder
 * that was created along with the repository.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class SurveyRepository implements SurveySource {

    /**
     * The holder's value is read in getSurveyData each time that method is called.
     */
    private final ValueHolder2 surveyMapper = ProviderFacade.createFromSource(SurveyMapperFactory.INSTANCE);

    private static final Boolean isOkResponse(ServiceCode baseOkResponse) {
        return baseOkResponse == ServiceCode.OK;
    }

    @Override
    public Observable<Boolean> checkSurveyStatus(int surveyId) {
        // Sends the decline call for surveyId.
        Observable<ServiceCode> result = ApiRequest4.execute(ServiceResultKt.toResult(new SurveyApi().storeSurveyDecline(surveyId)), null, 1, null);
        // Emits true only when the response equals ServiceCode.OK; every other code gives false.
        Observable<Boolean> map = result.map(response -> isOkResponse(response));
        Intrinsics.checkNotNullExpressionValue(map, "SurveyService().surveySt\u2026it == BaseOkResponse.OK }");
        return map;
    }

    @Override
    public Observable<SurveyData> getSurveyData(int surveyId, Boolean forcePreview, String source) {
        Observable<HttpResponse> surveyData = ApiRequest4.execute(ServiceResultKt.toResult(new SurveyApi().getSurveyData(surveyId, source, forcePreview)), null, 1, null);
        // The mapper is obtained when getSurveyData is called, before anyone subscribes, and the
        // map step captures it.
        ResponseMapper mapper = (ResponseMapper) surveyMapper.getValue();
        Observable<SurveyData> result = surveyData.map(response -> mapper.map(response));
        Intrinsics.checkNotNullExpressionValue(result, "SurveyService().surveyGe\u2026(mapper::mapToSurveyData)");
        return result;
    }
}
