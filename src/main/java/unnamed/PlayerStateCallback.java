/*
 * Listener for integer player state changes and for extras delivered in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface PlayerStateCallback {

    void onStateChanged(int state);
    void onExtrasReceived(Bundle extras);

}
