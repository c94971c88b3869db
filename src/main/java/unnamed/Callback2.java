/*
 * Delivers an ApiCall's outcome: either a thrown failure or a response.
 */
package unnamed;

public interface Callback2<T> {
    void onFailure(ApiCall<T> apiCall, Throwable th);

    void onResponse(ApiCall<T> apiCall, ApiResponse<T> apiResponse);
}
