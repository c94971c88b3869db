package unnamed;

/**
 * Told the outcome of an image request (ImageRequestBuilder.setCallback), on the main thread.
 */
public interface ImageRequestCallback {
    void onSuccess();

    void onError(Exception error);
}
