/*
 * Base screen for scrolling music lists. It finds a swipe-to-refresh layout, a RecyclerView and a
 * placeholder container in the fragment's view, and gives the list a MusicListAdapter whose data
 * source each subclass builds. It keeps the list's scroll position and per-row saved states across
 * recreation. Loading goes through startLoading and finishLoading, which set the refreshed flag
 * and call refreshContent. That redraws the rows and then picks a placeholder from the item count,
 * the search engine's state and that flag. Swipes and every resume after the first go through
 * reloadData, and a nested Tutorial task shows a tooltip on a row after a delay unless the list
 * scrolls first.
 */
package ru.pelraro.moosic.ui.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.ActivityHost2;
import unnamed.App2;
import unnamed.DataSource3;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.PriorityExecutors;
import unnamed.ProgressErrorView;
import unnamed.ReadinessCheck;
import unnamed.TutorialTooltip;
import kotlin.Unit;

public abstract class BaseMusicFragment extends BaseFragment implements ActivityHost2, DataSourceCallback, ReadinessCheck, SwipeRefreshLayout.OnRefreshListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Click handler of the retry button that updatePlaceholders builds; it restarts loading
     * through reload.
     */
    private static final void onRetryClicked(BaseMusicFragment baseMusicFragment, View view) {
        Intrinsics.checkNotNullParameter(baseMusicFragment, "this$0");
        baseMusicFragment.reload();
    }

    private static final void showRetryPlaceholder(BaseMusicFragment baseMusicFragment, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(baseMusicFragment, "this$0");
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        // This runs later, from a post, so the isAdded() guard is repeated at the time it actually
        // runs.
        if (!baseMusicFragment.isAdded()) {
            return;
        }
        // Picks one of three states: a server-unavailable message when the search engine is
        // inactive, the subclass's empty-feed message once loading has finished, and otherwise the
        // plain show() state while a load is still running.
        if (!App2.getSearchEngine().isActive()) {
            baseMusicFragment.getStatefulHelpers().showState(R.string.error_server_unavailable_2, R.string.try_again, 0, onClickListener);
        } else if (baseMusicFragment.refreshed) {
            baseMusicFragment.getStatefulHelpers().showState(baseMusicFragment.getEmptyFeedMessage(), R.string.try_again, 8, onClickListener);
        } else {
            ProgressErrorView statefulHelpers = baseMusicFragment.getStatefulHelpers();
            statefulHelpers.show();
        }
    }

    /**
     * Default-argument bridge for showTutorial. Bit 16 resets the fifth argument (the tag) to null
     * and bit 32 resets the sixth (dismissible) to false; for example i2 = 48 calls showTutorial
     * with a null tag and false. A non-null last argument is rejected with
     * UnsupportedOperationException.
     */
    public static void showTutorialDefaults(BaseMusicFragment baseMusicFragment, TutorialTooltip tutorialTooltip, View view, int i, RecyclerView recyclerView, Object obj, boolean z, int i2, Object obj2) {
        if (obj2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTutorial");
        }
        if ((i2 & 16) != 0) {
            obj = null;
        }
        Object obj3 = obj;
        if ((i2 & 32) != 0) {
            z = false;
        }
        baseMusicFragment.showTutorial(tutorialTooltip, view, i, recyclerView, obj3, z);
    }

    /**
     * Builds the adapter for a new view. There is no previous data source, and the restored bundle
     * is passed so the subclass can read its own state.
     */
    private final MusicListAdapter createAdapter(Bundle bundle) {
        MusicListAdapter musicListAdapter = new MusicListAdapter();
        musicListAdapter.setDataSource(createDataSource(musicListAdapter, null, bundle));
        // Clearing resumed makes the first onResume after this view is created only set the flag,
        // so a freshly built list is not reloaded at once.
        this.resumed = false;
        return musicListAdapter;
    }

    /**
     * Shared end step of startLoading and finishLoading: rebinds every row, then updates the
     * placeholders from the new item count and calls the subclass hook.
     */
    protected void refreshContent() {
        MusicListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Collects the rows' saved states before notifyDataSetChanged rebinds every row; the
            // returned array is not used here.
            adapter.collectSavedStates();
        }
        RecyclerView.Adapter<?> adapter2 = getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        updatePlaceholders();
        onListUpdated();
    }

    /**
     * Runs after the list's rows were redrawn; subclasses adjust what depends on the rows.
     */
    protected void onListUpdated() {
    }

    /**
     * Message for an empty list after a finished load; subclasses may return another string
     * resource.
     */
    protected int getEmptyFeedMessage() {
        return R.string.error_feed_empty;
    }

    protected final boolean isRefreshed() {
        return this.refreshed;
    }

    /**
     * Throws if called before onViewCreated has set the holder, so the trailing return null is
     * never reached.
     */
    protected final ProgressErrorView getStatefulHelpers() {
        ProgressErrorView progressErrorView = this.statefulHelpers;
        if (progressErrorView != null) {
            return progressErrorView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statefulHelpersHolder");
        return null;
    }

    /**
     * Hook for swipes and repeat resumes; subclasses may add work but should keep the list
     * rebuild.
     */
    protected void reloadData() {
        reloadList();
    }

    /**
     * Rebuilds the rows from a new data source (fresh data after a sync), without what subclasses
     * add to reloadData.
     */
    protected final void reloadList() {
        if (!isAdded()) {
            return;
        }
        MusicListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // The old data source is passed so the subclass can reuse it; the bundle is null because
        // nothing is being restored. finishLoading then marks the load as done and stops the swipe
        // spinner.
        adapter.setDataSource(createDataSource(adapter, adapter.getDataSource(), null));
        finishLoading();
    }

    protected void updatePlaceholders() {
        if (!isAdded()) {
            return;
        }
        MusicListAdapter adapter = getAdapter();
        // A null adapter (no view) falls into the hide branch. An empty adapter posts the
        // placeholder to the container view, so if that view is null no placeholder is shown.
        if (adapter != null && adapter.getItemCount() == 0) {
            View.OnClickListener listener = v -> onRetryClicked(this, v);
            View view = this.placeholders;
            if (view != null) {
                view.post(() -> showRetryPlaceholder(this, listener));
            }
        } else {
            getStatefulHelpers().hide();
        }
    }

    /**
     * Scroll-to-top request. It returns false when the list has no layout manager or the first
     * visible row is position 0 or below; -1 also means no rows. Otherwise it starts a smooth
     * scroll to row 0 and returns true. The cast requires a LinearLayoutManager, which
     * onViewCreated installs.
     */
    @Override
    public boolean isAvailable() {
        RecyclerView recyclerView = this.recyclerView;
        LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView != null ? recyclerView.getLayoutManager() : null);
        if (layoutManager != null) {
            if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                return false;
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.smoothScrollToPosition(0);
            }
            return true;
        }
        return false;
    }

    /**
     * False while a load is running, true after finishLoading; updatePlaceholders reads it to tell
     * an empty result from one not yet loaded.
     */
    private boolean refreshed;
    /**
     * Lets onResume skip the reload on the first resume after a new adapter was built.
     */
    private boolean resumed;
    /**
     * Placeholder controller built over the placeholders view in onViewCreated; it is read through
     * getStatefulHelpers, which throws while it is unset.
     */
    protected ProgressErrorView statefulHelpers;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private View placeholders;

    /**
     * Marks the list as loading, so an empty list shows the plain show() state rather than the
     * empty-feed message.
     */
    protected final void startLoading() {
        this.refreshed = false;
        refreshContent();
    }

    protected final void finishLoading() {
        this.refreshed = true;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        refreshContent();
    }

    /**
     * Forwards back to the activity and always reports the press as handled, even with no
     * activity.
     */
    public boolean handleBackPress() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    protected final void setStatefulHelpers(ProgressErrorView progressErrorView) {
        Intrinsics.checkNotNullParameter(progressErrorView, "<set-?>");
        this.statefulHelpers = progressErrorView;
    }

    @Override
    public void onTabSelected(int newTab) {
        // These overrides forward to the interfaces' default implementations with this fragment as
        // the receiver.
        ActivityHost2.DefaultImpls.onTabSelectedDefault(this, newTab);
    }

    /**
     * Registers the Tutorial as both a touch and a scroll listener on the list, then runs it on
     * the main handler 1500 ms later. A vertical scroll before then cancels it, and a finger held
     * down when it runs makes it give up.
     */
    protected final void showTutorial(TutorialTooltip tutorialTooltip, View view, int i, RecyclerView recyclerView, Object obj, boolean z) {
        Intrinsics.checkNotNullParameter(tutorialTooltip, "tutorialPage");
        Intrinsics.checkNotNullParameter(view, "viewRoot");
        Tutorial tutorial = new Tutorial(tutorialTooltip, view, i, recyclerView, obj, z);
        if (recyclerView != null) {
            recyclerView.addOnItemTouchListener(tutorial);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(tutorial);
        }
        PriorityExecutors.mainHandler.postDelayed(tutorial, 1500L);
    }

    @Override
    public void onDataChanged(int newSize) {
        DataSourceCallback.Defaults.onDataChanged(this, newSize);
    }

    /**
     * Delayed task that shows one tutorial tooltip on a view found by id under viewRoot.
     * isTouching tracks whether a finger is down on the list, because run skips the tooltip while
     * a touch is in progress. Every exit path from onScrolled's cancel and from run removes both
     * listeners, so no Tutorial stays attached to the list.
     */
    public final class Tutorial extends RecyclerView.OnScrollListener implements Runnable, RecyclerView.OnItemTouchListener {
        private boolean isTouching;
        private final boolean dismissible;
        private final TutorialTooltip tutorialPage;
        private final int targetId;
        private final View viewRoot;
        private final Object tag;
        private final RecyclerView recyclerView;

        public Tutorial(TutorialTooltip tutorialPage, View viewRoot, int targetId, RecyclerView recyclerView, Object obj, boolean dismissible) {
            super();
            Intrinsics.checkNotNullParameter(tutorialPage, "tutorialPage");
            Intrinsics.checkNotNullParameter(viewRoot, "viewRoot");
            this.tutorialPage = tutorialPage;
            this.viewRoot = viewRoot;
            this.targetId = targetId;
            this.recyclerView = recyclerView;
            this.tag = obj;
            this.dismissible = dismissible;
        }

        /**
         * Same default-argument mask as showTutorialDefaults: bit 16 nulls the tag and bit 32
         * clears dismissible.
         */
        public Tutorial(TutorialTooltip tutorialTooltip, View view, int i, RecyclerView recyclerView, Object obj, boolean z, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(tutorialTooltip, view, i, recyclerView, (i2 & 16) != 0 ? null : obj, (i2 & 32) != 0 ? false : z);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(recyclerView, "rv");
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            StringBuilder sb = new StringBuilder();
            sb.append("Tutorial.");
            Class<?> cls = this.tutorialPage.getClass();
            sb.append(cls.getSimpleName());
            sb.append(".onInterceptTouchEvent ");
            sb.append(MotionEvent.actionToString(motionEvent.getAction()));
            Logger2.logVerboseText(false, "TRACE", sb.toString());
            int actionMasked = motionEvent.getActionMasked();
            // Returning false means touches are only watched, never taken.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.isTouching = true;
            } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                this.isTouching = false;
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            // Only vertical movement cancels; a call with dy == 0, such as one after a layout
            // pass, keeps the tutorial pending.
            if (dy != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Tutorial.");
                Class<?> cls = this.tutorialPage.getClass();
                sb.append(cls.getSimpleName());
                sb.append(".cancelOnScroll");
                Logger2.logVerboseText(false, "TRACE", sb.toString());
                // Removes the pending run before detaching the listeners, so the task cannot fire
                // after the user has scrolled.
                PriorityExecutors.mainHandler.removeCallbacks(this);
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.removeOnItemTouchListener(this);
                }
                RecyclerView recyclerView3 = this.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.removeOnScrollListener(this);
                }
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            Intrinsics.checkNotNullParameter(rv, "rv");
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            sb.append("Tutorial.");
            Class<?> cls = this.tutorialPage.getClass();
            sb.append(cls.getSimpleName());
            sb.append(".run");
            Logger2.logVerboseText(false, "TRACE", sb.toString());
            // Gives up without a tooltip if the fragment left the screen or the user is touching
            // the list during the delay.
            if (!BaseMusicFragment.this.isAdded() || !BaseMusicFragment.this.isResumed() || this.isTouching) {
                if (this.recyclerView != null) {
                    this.recyclerView.removeOnItemTouchListener(this);
                    this.recyclerView.removeOnScrollListener(this);
                }
                return;
            }
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // Layout is suppressed while the target is looked up and the tooltip is handed
                // off, so the rows do not move underneath it; it is released at the end of run.
                recyclerView.suppressLayout(true);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeOnItemTouchListener(this);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.removeOnScrollListener(this);
            }
            MainActivity mainActivity = BaseMusicFragment.this.getMainActivity();
            View findViewById = this.viewRoot.findViewById(this.targetId);
            if (findViewById != null) {
                Object obj = this.tag;
                // A null tag accepts any view with the id. Otherwise the view's tag must be equal,
                // which picks one row when several share the id.
                if (obj == null || Intrinsics.areEqual(obj, findViewById.getTag())) {
                    TutorialTooltip tutorialTooltip = this.tutorialPage;
                    if (tutorialTooltip.isVisible()) {
                        // Shows the tutorial once the tooltip has prepared its target view
                        tutorialTooltip.scrollToAnchorThen(this.recyclerView, findViewById, () -> {
                            if (mainActivity != null) {
                                mainActivity.showTutorial(findViewById, this.tutorialPage, isDismissible());
                            }
                            return Unit.INSTANCE;
                        });
                    } else if (mainActivity != null) {
                        // Without that preparation step the tooltip is shown on the target
                        // directly.
                        mainActivity.showTutorial(findViewById, this.tutorialPage, this.dismissible);
                    }
                }
            }
            RecyclerView recyclerView4 = this.recyclerView;
            if (recyclerView4 != null) {
                recyclerView4.suppressLayout(false);
            }
        }

        public final boolean isDismissible() {
            return this.dismissible;
        }
    }

    @Override
    public void onDataRangeChanged(int positionStart, int itemCount) {
        DataSourceCallback.Defaults.onDataRangeChanged(this, positionStart, itemCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.swipeRefresh = null;
        this.recyclerView = null;
        this.placeholders = null;
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the data. The spinner is stopped by finishLoading or
        // onResume.
        if (isAdded()) {
            reloadData();
        }
    }

    /**
     * Retry path: dropping saved row states first means rows rebind without their old states, and
     * startLoading shows the loading state rather than the empty message.
     */
    public void reload() {
        MusicListAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.clearSavedStates();
        }
        startLoading();
    }

    @Override
    public MainActivity getMainActivity() {
        return ActivityHost2.DefaultImpls.getMainActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload the list, for example after returning from another screen. Either
        // way the swipe spinner is stopped and the activity pads the list.
        if (this.resumed) {
            reloadData();
        } else {
            this.resumed = true;
        }
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        MainActivity mainActivity2 = getMainActivity();
        if (mainActivity2 != null) {
            mainActivity2.setupRecyclerPadding(this.recyclerView);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Parcelable parcelable = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                parcelable = layoutManager.onSaveInstanceState();
            }
        }
        // These two keys must match the ones read in onViewCreated. The layout state is stored
        // even when null, and row states only when an adapter exists.
        outState.putParcelable("state_list", parcelable);
        MusicListAdapter adapter = getAdapter();
        if (adapter != null) {
            outState.putParcelableArray("state_items_states", adapter.collectSavedStates());
        }
    }

    @Override
    public MusicListAdapter getAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        // Casts whatever adapter the list holds; an adapter of another type would throw
        // ClassCastException here.
        return (MusicListAdapter) (recyclerView != null ? recyclerView.getAdapter() : null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.placeholders = view.findViewById(R.id.placeholders);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setColorSchemeColors(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
        }
        SwipeRefreshLayout swipeRefreshLayout3 = this.swipeRefresh;
        if (swipeRefreshLayout3 != null) {
            swipeRefreshLayout3.setProgressBackgroundColorSchemeColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorSwipeRefresh));
        }
        // The placeholder controller is set before the adapter is built, so getStatefulHelpers
        // works by the time any data-source callback updates the placeholders.
        setStatefulHelpers(new ProgressErrorView(this.placeholders));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        MusicListAdapter createAdapter = createAdapter(bundle);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(createAdapter);
        }
        // Saved state is applied only after the layout manager and adapter are attached; the
        // scroll position is restored into the same layout manager the list uses.
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("state_list");
            if (parcelable != null) {
                linearLayoutManager.onRestoreInstanceState(parcelable);
            }
            Parcelable[] parcelableArray = bundle.getParcelableArray("state_items_states");
            // getParcelableArray already yields a Parcelable array, so this test is false only for
            // null.
            if (!(parcelableArray instanceof Parcelable[])) {
                parcelableArray = null;
            }
            if (parcelableArray != null) {
                createAdapter.setSavedStates(parcelableArray);
            }
        }
    }

    /**
     * Called with (adapter, null, bundle) when a view is created and with (adapter, old source,
     * null) from reloadList; the result becomes the adapter's data source.
     */
    public abstract DataSource3 createDataSource(MusicListAdapter musicListAdapter, DataSource3 dataSource, Bundle bundle);

    /**
     * Scrolls the list back to its first row. False when there is no list or it already shows the
     * top.
     */
    public boolean scrollToTop() {
        RecyclerView list = this.recyclerView;
        if (list == null || !list.canScrollVertically(-1)) {
            return false;
        }
        list.smoothScrollToPosition(0);
        return true;
    }
}
