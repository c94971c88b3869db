/*
 * Wraps a JsonMapper as an API request. The URL goes to the superclass, parseResponse passes the
 * response JSON to the mapper and returns its result, and getTag returns the construction tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ParsedJsonRequest extends ApiRequest4<Object> {
      final JsonMapper<Object> parser;
    private final String tag;

    ParsedJsonRequest(final String tag, final JsonMapper<Object> parser, String url0) {
        super(url0);
        this.parser = parser;
        this.tag = tag;
    }

    @Override
    public Object parseResponse(JSONObject responseJson) {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        return this.parser.parse(responseJson);
    }

          @Override
          public String getTag() {
              return this.tag;
          }
}
