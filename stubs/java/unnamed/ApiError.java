package unnamed;

/** Stand-in of the VK SDK's API error, which the tree lacks: a failed API call (ApiException4 is the server's error answer). */
public class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }
}
