/*
 * Declares a callback that receives a result, its source and an error callback.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(ResultData result, ResultSource source, ErrorCallback2 errorCallback);
}
