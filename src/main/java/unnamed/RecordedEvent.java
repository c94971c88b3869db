/*
 * AutoValue value type for a recorded event: a timestamp, a source and details. The generated
 * subclass implements the getters, equals, hashCode and toString.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RecordedEvent {
  public static RecordedEvent create(long timestamp, EventSource eventType, EventDetails arguments) {
    // The generated constructor rejects null for the two object properties.
    return new AutoValue_RecordedEvent(timestamp, eventType, arguments);
  }

  public abstract long getTimestamp();

  public abstract EventSource getSource();

  public abstract EventDetails getDetails();
}
