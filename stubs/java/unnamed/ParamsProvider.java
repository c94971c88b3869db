// Stand-in for the parameter holder of the myTarget ad SDK (not served here): named values for an ad request; a
// null value removes the name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ParamsProvider {
    private final Map<String, String> params = new HashMap<>();

    public synchronized void putParam(String name, String value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
    }

    public synchronized void clearParams() {
        params.clear();
    }

    public synchronized Map<String, String> getParams() {
        return new HashMap<>(params);
    }
}
