/*
 * Callback with three outcomes: plain success, failure with a Throwable, or a Passport result.
 */
package unnamed;

public interface ResultCallback2 {
  void onSuccess();

  void onError(Throwable botException);

  void onResult(Passport passport);
}
