/*
 * Deferred action that shows a title on the story view of the bridge's presenter, and does nothing
 * when no presenter is available.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetTitleAction extends Lambda implements Function0 {
    final BridgeHost presenter;
    final String text;

    SetTitleAction(BridgeHost bridgeHost, String str) {
        super(0);
        this.presenter = bridgeHost;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        StoryView.StoryPresenter storyPresenter = this.presenter.getStoryPresenter();
        // Without a story presenter, nothing is shown and no error is reported.
        if (storyPresenter != null) {
            String str = this.text;
            // A blank title falls back to the presenter's default title
            String str2 = StringsKt.isBlank(str) ? storyPresenter.getDefaultTitle() : str;
            storyPresenter.getView().showStoryTitle(str2);
        }
        return Unit.INSTANCE;
    }
}
