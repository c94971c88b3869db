package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public abstract class RatingItem extends Serializer.StreamParcelableAdapter {

  public static final Companion EMPTY = new Companion(null);

  public abstract int getId();

  public abstract String getKey();

  public abstract String getLabel();

  public abstract AddressLabel getStatus();

  public abstract String getDescription();

  public abstract JSONObject toJson();

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RatingItem)) {
      return false;
    }
    // Equality and hash depend only on getId(), so items with the same id but a different key,
    // label or status are equal.
    return ((RatingItem) o).getId() == getId();
  }

  @Override
  public int hashCode() {
    return getId();
  }

  @Override
  public String toString() {
    String json = toJson().toString();
    return json;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
