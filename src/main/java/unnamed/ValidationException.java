/*
 * Unchecked exception, thrown without a throws clause, with an optional message.
 */
package unnamed;

public final class ValidationException extends RuntimeException {
   public ValidationException() {
   }

   public ValidationException(String message) {
      super(message);
   }
}
