package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils2 {
    /**
     * A one-filter chain for Tokens: strings of at most size characters.
     */
    public static List createList(int size) {
        return Collections.singletonList(new LengthFilter(size));
    }
}
