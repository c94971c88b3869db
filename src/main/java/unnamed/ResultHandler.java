/*
 * Callback contract that receives a Subscribable task of any type.
 */
package unnamed;

public interface ResultHandler {
  void handle(Subscribable<?> task);
}
