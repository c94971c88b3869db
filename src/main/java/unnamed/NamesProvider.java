/*
 * Returns names for an input string and accepts a StringPair2 listener.
 */
package unnamed;

import java.util.List;

public interface NamesProvider {
    List<String> getNames(String input);

    void setListener(StringPair2 listener);
}
