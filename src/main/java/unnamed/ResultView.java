/*
 * A view contract for showing errors, hiding progress, running actions and receiving activity
 * results; its nested presenter exposes the view and the same error and progress calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;

public interface ResultView extends StoryView {

    interface ResultPresenterView extends StoryView.StoryPresenter {

        ResultView getView();

        void showError(String text);

        void hideProgress();
    }

    void showError(String error);

    void hideProgress();

    void requestAction(Function0<Unit> action);

    void onActivityResult(int resultCode, Intent data);

}
