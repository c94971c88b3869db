/*
 * View holder that stores a required, non-null DataSourceCallback next to the root view it passes
 * to its base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public class CallbackViewHolder extends BaseViewHolder4 {
    private final DataSourceCallback callback;

    public CallbackViewHolder(View root, DataSourceCallback callback) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
