/*
 * Declares turning one JSON object into a value of type T.
 */
package unnamed;

import org.json.JSONObject;

interface JsonMapper<T> {
    T parse(JSONObject json);
}
