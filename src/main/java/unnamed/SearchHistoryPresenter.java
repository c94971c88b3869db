/*
 * Presenter that keeps its own reference to a ResultView and forwards two calls to it. showError
 * passes the token straight on. hideProgress is wrapped in a Function0 and handed to the view's
 * requestAction, so progress is hidden only when requestAction invokes that action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment for search history results. It forwards errors and progress changes to its ResultView.
 */
public final class SearchHistoryPresenter extends BaseResultPresenter implements ResultView.ResultPresenterView {
    public static final Companion COMPANION = new Companion(null);
    private final ResultView view;

    public SearchHistoryPresenter(ResultView view, ProfileSource dataProvider) {
        super(view, dataProvider);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        this.view = view;
    }

    @Override
    public void showError(String token) {
        // A null token is rejected before it reaches the view.
        Intrinsics.checkNotNullParameter(token, "token");
        this.view.showError(token);
    }

    @Override
    public ResultView getView() {
        return this.view;
    }

    @Override
    public void hideProgress() {
        // Action handed to requestAction. When invoked, it hides progress on the view obtained
        // through viewOf and returns Unit.
        final class HideProgressAction extends Lambda implements Function0 {
            HideProgressAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SearchHistoryPresenter.viewOf(SearchHistoryPresenter.this).hideProgress();
                return Unit.INSTANCE;
            }
        }
        getView().requestAction(new HideProgressAction());
    }

    /**
     * Static accessor for the view field, used by HideProgressAction.
     */
    public static final ResultView viewOf(SearchHistoryPresenter presenter) {
        return presenter.view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
