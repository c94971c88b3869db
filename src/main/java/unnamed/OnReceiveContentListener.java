/*
 * A callback that receives a view and its content and returns a ReceivedContent result.
 */
package unnamed;

import android.view.View;

public interface OnReceiveContentListener {
    ReceivedContent onReceiveContent(View view, ReceivedContent content);
}
