package unnamed;

/**
 * Outcome with only two states; a failure carries no detail.
 */
public enum OperationResult {
    OK,
    FAILURE
}
