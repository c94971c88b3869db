/*
 * BaseRequestIntent that also carries an int request code, fixed at construction and exposed
 * through a getter.
 */
package unnamed;

import android.content.Intent;

public class RequestIntent extends BaseRequestIntent {
    private final int requestCode;

    public RequestIntent(int requestCode, String requestType, Intent data) {
        super(requestType, data);
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return this.requestCode;
    }
}
