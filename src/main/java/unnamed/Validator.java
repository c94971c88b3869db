/*
 * Base class for two-stage checks over a ParsableByteArray, sharing one SampleWriter with
 * subclasses. validate runs checkPrerequisites first and calls doValidate only if the
 * prerequisites returned true. Either stage may throw RequestException.
 */
package unnamed;

abstract class Validator {

    protected final SampleWriter sampleWriter;

    protected Validator(SampleWriter sampleWriter) {
        this.sampleWriter = sampleWriter;
    }

    protected abstract boolean checkPrerequisites(ParsableByteArray validationData)
            throws RequestException;

    public final boolean validate(ParsableByteArray validationData, long size) throws RequestException {
        return checkPrerequisites(validationData) && doValidate(validationData, size);
    }

    protected abstract boolean doValidate(ParsableByteArray validationData, long size) throws RequestException;

    /**
     * Passes only its message through; the other constructor arguments are fixed as null, false
     * and 1.
     */
    public static final class ValidationException extends RequestException {

        public ValidationException(String message) {
            super(message, null, false, 1);
        }
    }

}
