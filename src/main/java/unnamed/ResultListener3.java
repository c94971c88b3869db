/*
 * Callback that receives either a CallResult on success or an ApiError on failure.
 */
package unnamed;

public interface ResultListener3 {
    void onSuccess(CallResult result);
    void onError(ApiError error);
}
