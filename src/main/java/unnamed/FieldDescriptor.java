package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a field by its name and its annotation properties.
 */
public final class FieldDescriptor {

  /**
   * Keyed by annotation type, so a field holds at most one annotation of each type.
   */
  private final Map<Class<?>, Object> properties;

  private final String name;

  private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Creates a field descriptor with the given name and no properties.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  /**
   * Returns the name of this field.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the property of the given annotation type, or null if there is none.
   */
  public <T extends Annotation> T getProperty(Class<T> type) {
    // The unchecked cast holds because addProperty stores each annotation under its own
    // annotationType.
    return (T) properties.get(type);
  }

  /**
   * Returns a builder for a descriptor with the given name.
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor other = (FieldDescriptor) o;
    // A null name makes equals and hashCode throw NullPointerException.
    return name.equals(other.name) && properties.equals(other.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the annotation values, since each key is just the value's own annotation type.
    return "FieldDescriptor{"
        + "name=" + name + ", properties=" + properties.values()
        + "}";
  }

  /**
   * A builder for creating {@link FieldDescriptor}.
   */
  public static final class Builder {

    private final String name;

    private Map<Class<?>, Object> properties = null;

    Builder(String name) {
      this.name = name;
    }

    /**
     * Adds an annotation to the field descriptor uniquely identified by {@code
     * annotation.annotationType()}.
     */
    public <T extends Annotation> Builder addProperty(T property) {
      // The map is created on first use, so a builder with no properties builds with the shared
      // empty map.
      if (properties == null) {
        properties = new HashMap<>();
      }
      // A second annotation of the same type replaces the first.
      properties.put(property.annotationType(), property);
      return this;
    }

    /**
     * Builds the {@link FieldDescriptor} with an unmodifiable copy of the added properties.
     */
    public FieldDescriptor build() {
      // The copy means later addProperty calls on this builder leave descriptors that are already
      // built unchanged.
      return new FieldDescriptor(
          name,
          properties == null
              ? Collections.emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(properties)));
    }
  }
}
