package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.s;

/**
 * Answers the survey bridge calls for the current story; without a presenter every call answers
 * empty.
 */
public final class SurveyBridge {

    private final BridgeHost bridge;
    private final StoryView.StoryPresenter viewHolder;

    private final void loadSurvey(boolean isCheck, final s methodType) {
        StoryView.StoryPresenter storyPresenter = this.viewHolder;
        if (storyPresenter == null) {
            this.bridge.sendEmpty(methodType);
            return;
        }
        SurveyApi surveyApi = ServiceRegistry.getApi().getSurvey();
        // The story id is narrowed to int, so values beyond int range are truncated.
        int storyId = (int) storyPresenter.getStoryId();
        String params = this.bridge.getParams(methodType);
        // A survey without a URL produces no visible result, and fetch errors are reported back
        // through the bridge.
        Disposable disposable = surveyApi.fetchSurvey(storyId, isCheck, params).subscribe(survey -> {
            String url = survey.getUrl();
            if (url != null) {
                storyPresenter.getView().openSurvey(url);
            }
        }, error -> this.bridge.sendError(methodType, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.survey.surve\u2026      }\n                )");
        // Binds the subscription to the story view.
        ChainBuilderKt.applyChain(disposable, storyPresenter.getView());
    }

    public final void checkSurvey(String params) {
        BridgeHost bridge = this.bridge;
        s methodType = s.CHECK_SURVEY;
        // Invalid params end the call before any request is made.
        if (!BridgeResponder.checkParams(bridge, methodType, params, false, 4, null)) {
            return;
        }
        loadSurvey(true, methodType);
    }

    public final void showSurvey(String params) {
        BridgeHost bridge = this.bridge;
        s methodType = s.SHOW_SURVEY;
        if (!BridgeResponder.checkParams(bridge, methodType, params, false, 4, null)) {
            return;
        }
        loadSurvey(false, methodType);
    }

    public final void declineSurvey(String params) {
        BridgeHost bridge = this.bridge;
        s methodType = s.SURVEY_DECLINE;
        if (!BridgeResponder.checkParams(bridge, methodType, params, false, 4, null)) {
            return;
        }
        StoryView.StoryPresenter storyPresenter = this.viewHolder;
        if (storyPresenter != null) {
            int i = (int) storyPresenter.getStoryId();
            // Both the decline result and its errors are ignored.
            Disposable disposable = ServiceRegistry.getApi().getSurvey().decline(i).subscribe(result -> {
            }, error -> {
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.survey.surve\u2026       .subscribe({}, {})");
            // A null from applyChain falls through to the empty answer too.
            if (ChainBuilderKt.applyChain(disposable, storyPresenter.getView()) != null) {
                return;
            }
        }
        // Without a presenter the bridge gets an empty answer.
        this.bridge.sendEmpty(methodType);
        Unit unit = Unit.INSTANCE;
    }

    /**
     * The presenter may be null, and the bridge may not.
     */
    public SurveyBridge(BridgeHost bridge, StoryView.StoryPresenter storyPresenter) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
        this.viewHolder = storyPresenter;
    }
}
