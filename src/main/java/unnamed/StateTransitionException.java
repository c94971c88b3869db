/*
 * An unchecked exception carrying a Timeline, an attempt count and an elapsed value. It sets no
 * message.
 */
package unnamed;

public final class StateTransitionException extends IllegalStateException {
   public final Timeline state;
   public final int attempt;
   public final long elapsed;

   public StateTransitionException(Timeline state, int attempt, long elapsed) {
      this.state = state;
      this.attempt = attempt;
      this.elapsed = elapsed;
   }
}
