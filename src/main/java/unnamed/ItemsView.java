package unnamed;

import java.util.List;

public interface ItemsView extends BaseView {
    void setProgressVisible(boolean z);

    void dismiss();

    /**
     * The operation task comes first, then the failure callback.
     */
    void setCallbacks(ResultInvoker<Unit> operationManagerTask, ResultInvoker<Unit> failureCallback);

    void show();

    void setItems(List<? extends AuthSource> list);
}
