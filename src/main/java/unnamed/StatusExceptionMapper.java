/*
 * Contract turning a Play services Status into an Exception instance.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionMapper {
  Exception toException(Status status);
}
