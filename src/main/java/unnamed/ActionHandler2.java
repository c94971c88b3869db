/*
 * Contract for a callback that receives one ActionData value through handle.
 */
package unnamed;

public interface ActionHandler2 {
    void handle(ActionData data);
}
