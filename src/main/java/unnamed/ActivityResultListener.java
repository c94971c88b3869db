/*
 * Callback contract for receiving the request code, result code and returned Intent of an activity
 * result.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
