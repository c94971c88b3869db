/*
 * Loads categories from the API into a view and caches the last result. update starts at most one
 * request at a time, using a non-null subscription as the in-flight marker. onSuccess caches and
 * shows the result, onError shows only ApiError failures, and both clear subscription so a later
 * update can run. reshow shows the cached result, or fetches when there is none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class DataPresenter implements Tickable {
    private RxDisposable subscription;

    private final DataView view;
    private AppCategory currentResult;

    public DataPresenter(DataView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Only a null cache triggers a request, so a failed load leaves the earlier result in place
     * and it is shown again.
     */
    public void reshow() {
        if (this.currentResult == null) {
            update();
        } else {
            this.view.showData(this.currentResult);
        }
    }

    public void unsubscribe() {
        if (this.subscription != null) {
            this.subscription.dispose();
            this.subscription = null;
        }
    }

    @Override
    public void update() {
        // A call made while a request is still pending is ignored instead of starting a second
        // one.
        if (this.subscription != null) {
            return;
        }
        this.subscription = ServiceRegistry.getApi().getCategories().toSingle().subscribe(result -> onSuccess(DataPresenter.this, result), e -> onError(DataPresenter.this, e));
    }

    private static final void onSuccess(DataPresenter this$0, AppCategory result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.currentResult = result;
        if (result != null) {
            this$0.view.showData(result);
        }
        this$0.subscription = null;
    }

    private static final void onError(DataPresenter this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (e instanceof ApiError) {
            this$0.view.showError((ApiError) e);
        }
        this$0.subscription = null;
    }
}
