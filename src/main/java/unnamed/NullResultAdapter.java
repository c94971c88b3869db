/*
 * Result mapper that discards the status result and yields null.
 */
package unnamed;

final class NullResultAdapter implements TaskHelper.ResultMapper {
    @Override
    public final Object map(StatusResult result) {
        return null;
    }
}
