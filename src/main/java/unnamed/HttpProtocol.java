/*
 * Lists HTTP protocol versions, each carrying the lowercase token it is written as, and supplies a
 * Gson serializer that writes that token as a JSON string, for example H2 as "h2", and writes a
 * null value as JSON null.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public enum HttpProtocol {
  HTTP_1_0("http/1.0"),
  HTTP_1_1("http/1.1"),
  H2("h2"),
  QUIC("quic");

  HttpProtocol(String value) {
    protocolName = value;
  }

  private final String protocolName;

  public static final class ProtocolSerializer implements JsonSerializer<HttpProtocol> {

    @Override
    public JsonElement serialize(HttpProtocol src, Type typeOfSrc, JsonSerializationContext context) {
      if (src != null) {
        return new JsonPrimitive(src.protocolName);
      }

      JsonNull json = JsonNull.INSTANCE;
      Intrinsics.checkNotNullExpressionValue(json, "INSTANCE");

      return json;
    }
  }
}
