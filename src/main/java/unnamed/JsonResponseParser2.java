/*
 * Reads a JSON object from an input stream and checks whether a response string is valid.
 */
package unnamed;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser2 {
    /**
     * Parses JSON response
     */
    JSONObject parseJson(InputStream in) throws JSONException;

    boolean isValid(String resObj);
}
