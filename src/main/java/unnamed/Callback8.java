/*
 * Receives a single result of a StatusResult subtype through onResult.
 */
package unnamed;

public interface Callback8<R extends StatusResult> {
    public void onResult(R result);
}
