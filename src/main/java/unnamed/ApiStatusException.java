/*
 * Carries a Play services Status by handing it unchanged to StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends StatusException {

  public ApiStatusException(Status status) {
    super(status);
  }
}
