/*
 * When run, reports error 2, "Service disconnected", to the ServiceErrorListener given at
 * construction.
 */
package unnamed;

final class ServiceDisconnectRunnable implements Runnable {
   private final ServiceErrorListener service;

   ServiceDisconnectRunnable(ServiceErrorListener service) {
      this.service = service;
   }

   @Override
   public final void run() {
      ServiceErrorListener listener = this.service;
      listener.onError(2, "Service disconnected");
   }
}
