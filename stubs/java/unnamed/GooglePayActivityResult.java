package unnamed;

import android.content.Intent;

/** Stand-in of the VK Pay checkout's Google Pay result event, which the tree lacks: the activity result that GooglePayInternalActivity posts on the ResultBus. */
public final class GooglePayActivityResult implements ResultEvent {
    private final Intent data;
    private final int resultCode;

    public GooglePayActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }
}
