package unnamed;

import java.io.IOException;

/**
 * Writes single values and returns itself for chaining.
 */
public interface ValueWriter2 {
    /**
     * Writes a string value and returns {@code this}.
     */
    ValueWriter2 writeString(String value) throws IOException;

    /**
     * Writes a boolean value and returns {@code this}.
     */
    ValueWriter2 writeBoolean(boolean value) throws IOException;
}
