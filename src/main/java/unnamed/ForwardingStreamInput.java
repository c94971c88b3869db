/*
 * Passes every ExtractorInput call straight to a wrapped input with the same arguments, returns
 * its result and lets its IOException propagate. Positions, lengths and peek state all live in the
 * delegate, so this wrapper keeps no state of its own. The class is public and not final, so a
 * subclass can override chosen methods to change or observe them while the rest are still
 * forwarded.
 */
package unnamed;

import java.io.IOException;

public class ForwardingStreamInput implements ExtractorInput {

    /**
     * Receives every call, so reading through it directly moves the same position that this
     * wrapper reports.
     */
    private final ExtractorInput delegate;

    /**
     * The input is stored as given, with no null check.
     */
    public ForwardingStreamInput(ExtractorInput input) {
        delegate = input;
    }

    @Override
    public boolean skipOptional(int i, boolean z) throws IOException {
        return delegate.skipOptional(i, z);
    }

    @Override
    public boolean readOptional(byte[] data, int i, int i2, boolean z) throws IOException {
        return delegate.readOptional(data, i, i2, z);
    }

    @Override
    public void resetPeekPosition() {
        delegate.resetPeekPosition();
    }

    @Override
    public void peekFully(byte[] bytes, int i, int i2) throws IOException {
        delegate.peekFully(bytes, i, i2);
    }

    @Override
    public int skipBytes(int i) throws IOException {
        return delegate.skipBytes(i);
    }

    @Override
    public long getLength() {
        return delegate.getLength();
    }

    @Override
    public void advancePeekPosition(int i) throws IOException {
        delegate.advancePeekPosition(i);
    }

    @Override
    public int read(byte[] bytes, int i, int i2) throws IOException {
        return delegate.read(bytes, i, i2);
    }

    @Override
    public void readFully(byte[] bytes, int i, int i2) throws IOException {
        delegate.readFully(bytes, i, i2);
    }

    @Override
    public int peek(byte[] bytes, int i, int i2) throws IOException {
        return delegate.peek(bytes, i, i2);
    }

    @Override
    public long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public long getPeekPosition() {
        return delegate.getPeekPosition();
    }

    @Override
    public boolean peekOptional(byte[] bytes, int i, int i2, boolean z) throws IOException {
        return delegate.peekOptional(bytes, i, i2, z);
    }

    @Override
    public void skipFully(int i) throws IOException {
        delegate.skipFully(i);
    }
}
