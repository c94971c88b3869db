/*
 * Sink that passes every write, flush, close and timeout request unchanged to a wrapped sink, so
 * subclasses can override single methods and leave the rest forwarded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        delegate.write(source, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public String toString() {
        // Renders as the subclass's simple name wrapping the delegate's text, e.g.
        // "MySink(inner)".
        return getClass().getSimpleName() + "(" + delegate + ")";
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
