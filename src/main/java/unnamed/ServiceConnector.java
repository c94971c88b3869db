/*
 * Gives access to a binder service, whose fetch may throw DeadObjectException, and a way to
 * reconnect.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceConnector <T extends IInterface> {
  T getService() throws DeadObjectException;

  void reconnect();
}
