/*
 * Bottom-sheet listener that records analytics against the params of its ShortcutPrompt owner's
 * presenter. Hiding the sheet also shows a story view through StoryViewDefaults.
 */
package unnamed;

public final class RecommendationModalCallback implements WebAppBottomSheet.BottomSheetListener {
    final ShortcutPrompt owner;

    RecommendationModalCallback(ShortcutPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        // Records the RECOMMENDATION_MODAL_CANCEL click.
        ServiceRegistry.getAnalytics().track(ShortcutPrompt.getPresenter(this.owner).getParams(), ActionMenuCallbacks.RecommendationModalClick.RECOMMENDATION_MODAL_CANCEL);
    }

    @Override
    public void onHide() {
        ServiceRegistry.getAnalytics().track(ShortcutPrompt.getPresenter(this.owner).getParams(), ActionMenuCallbacks.RecommendationModalClick.RECOMMENDATION_MODAL_RECOMMEND);
        // Shown after the tracking call, using the same presenter's view and params.
        StoryView.StoryViewDefaults.show(ShortcutPrompt.getPresenter(this.owner).getView(), ShortcutPrompt.getPresenter(this.owner).getParams(), true, null, null, true, 12, null);
    }

    @Override
    public void onStateChange() {
        // A state change records the same event as onShow.
        onShow();
    }
}
