/*
 * An unsupported-operation exception whose message names the missing item.
 */
package unnamed;

public final class MissingValueException
        extends UnsupportedOperationException {
    private final NameVersionPair missingItem;

    public MissingValueException(NameVersionPair paramApiFeature) {
        this.missingItem = paramApiFeature;
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null item into "Missing null" rather than throwing.
        return "Missing ".concat(String.valueOf(this.missingItem));
    }
}
