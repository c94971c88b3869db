/*
 * Keeps a private map from string keys to integer values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ParamsStore {

    private Map<String, Integer> values = new HashMap<>();
}
