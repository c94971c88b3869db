/*
 * Final exception whose three constructors forward a message, a message with a cause, or a cause
 * to its base class.
 */
package unnamed;

public final class MediaException extends BaseException
{
    public MediaException(final String message)
    {
        super(message);
    }

    public MediaException(final String message, final Throwable throwable)
    {
        super(message, throwable);
    }

    public MediaException(final Throwable throwable)
    {
        super(throwable);
    }
}
