package unnamed;

/**
 * Stand-in for the VK SDK's web-app cache listener base, which the tree lacks (WebViewCache's listener extends it): an
 * entry that leaves the cache, or is replaced by another, runs its state's cleanup hook.
 */
public abstract class EntryRemovalListener implements CacheChangeListener {
    @Override
    public void onEntryRemoved(long id, WebViewState state) {
        WebViewState.Recycler recycler = state.getRecycler();
        if (recycler != null) recycler.recycle();
    }

    @Override
    public void onEntryReplaced(long id, WebViewState state, WebViewState other) {
        if (state != other) onEntryRemoved(id, state);
    }
}
