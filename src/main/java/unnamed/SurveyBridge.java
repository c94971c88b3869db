/*
 * Answers survey requests that arrive through a bridge, validating each one first. Check and show
 * fetch survey data for the current story and open its script URL, while decline calls
 * checkSurveyStatus and ignores the outcome. Without a presenter the bridge gets an empty answer,
 * and each subscription is added to the story screen's router.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

public final class SurveyBridge {

    private final BridgeHost bridge;
    private final StoryModel.StoryPresenter viewHolder;

    private final void loadSurvey(boolean isCheck, final JsApiMethodType methodType, String data) {
        StoryModel.StoryPresenter storyPresenter = this.viewHolder;
        // Nothing is fetched without a presenter.
        if (storyPresenter == null) {
            this.bridge.sendEmpty(methodType);
            return;
        }
        Listener surveyApi = ServiceRegistry.getApi().getListener();
        // The long id is cast to int, so values beyond the int range wrap; for example 4294967301
        // becomes 5.
        int storyId = (int) (long) storyPresenter.getPresenterId();
        String params = this.bridge.createRequestId(data);
        // On success only a non-null script URL opens the survey, and no reply goes to the bridge
        // from here; on failure the bridge receives the error for the same method type.
        Disposable disposable = surveyApi.getSurveyData(storyId, isCheck, params).subscribe(survey -> {
            String url = survey.getScript();
            if (url != null) {
                storyPresenter.getView().openSurvey(url);
            }
        }, error -> this.bridge.sendError(methodType, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.survey.surve\u2026      }\n                )");
        // The router holds the subscription, tying it to the story screen.
        storyPresenter.getView().getStoryBoxRouter().add(disposable);
    }

    public final void checkSurvey(String params) {
        BridgeHost bridge = this.bridge;
        JsApiMethodType methodType = JsApiMethodType.CHECK_SURVEY;
        // A false result from validate ends the request without anything further from this method.
        if (!BridgeHost.DefaultImpls.validate(bridge, methodType, params, false, 4, null)) {
            return;
        }
        // true selects the check variant of the survey request.
        loadSurvey(true, methodType, params);
    }

    public final void showSurvey(String params) {
        BridgeHost bridge = this.bridge;
        JsApiMethodType methodType = JsApiMethodType.SHOW_SURVEY;
        if (!BridgeHost.DefaultImpls.validate(bridge, methodType, params, false, 4, null)) {
            return;
        }
        // false selects the show variant of the survey request.
        loadSurvey(false, methodType, params);
    }

    public final void declineSurvey(String params) {
        BridgeHost bridge = this.bridge;
        JsApiMethodType methodType = JsApiMethodType.SURVEY_DECLINE;
        if (!BridgeHost.DefaultImpls.validate(bridge, methodType, params, false, 4, null)) {
            return;
        }
        StoryModel.StoryPresenter storyPresenter = this.viewHolder;
        if (storyPresenter != null) {
            int i = (int) (long) storyPresenter.getPresenterId();
            // Both handlers are empty, so neither the result nor an error of the status call
            // reaches the bridge.
            Disposable disposable = ServiceRegistry.getApi().getListener().checkSurveyStatus(i).subscribe(result -> {
            }, error -> {
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.survey.surve\u2026       .subscribe({}, {})");
            // A screen whose subscriptions have ended refuses the call, which falls through to the empty answer too.
            if (storyPresenter.getView().getStoryBoxRouter().add(disposable)) {
                return;
            }
        }
        // Without a presenter the bridge gets an empty answer.
        this.bridge.sendEmpty(methodType);
    }

    public SurveyBridge(BridgeHost bridge, StoryModel.StoryPresenter storyPresenter) {
        // bridge must be non-null; a null presenter makes every request that passes validation
        // answer empty.
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
        this.viewHolder = storyPresenter;
    }
}
