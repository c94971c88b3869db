package unnamed;

import java.lang.reflect.Type;

/**
 * An interface that is implemented to create custom deserializers for JSON attributes.
 */
public interface TypeDeserializer<T> {

  /**
   * Deserializes a JSON element into an object of the specified type.
   *
   * @param json The Json data being deserialized
   * @param typeOfT The type of the Object to deserialize to
   * @param context The deserialization context
   * @return a deserialized object of the specified type typeOfT
   * @throws BaseException if the JSON element cannot be deserialized.
   */
  public T deserialize(JsonElement json, Type typeOfT, Deserializer context) throws BaseException;
}
