/*
 * Abstract identity card whose subclasses supply the id, key, label, status, description and JSON.
 * The card getters pass these through under the WebIdentityCard names: status as card label, label
 * as title, key as subtitle and description as type. Equality and hashing use only the id, and
 * toString prints the JSON.
 */
package unnamed;
import com.vk.superapp.api.dto.identity.WebIdentityCard;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public abstract class RatingItem extends WebIdentityCard {

  public static final Companion EMPTY = new Companion(null);

  public abstract int getId();

  public abstract String getKey();

  public abstract String getLabel();

  public abstract WebIdentityLabel getStatus();

  public abstract String getDescription();

  public abstract JSONObject toJson();

  // The identity card that the card list and screens read, under the names they use.
  @Override
  public WebIdentityLabel getCardLabel() {
    return getStatus();
  }

  @Override
  public String getTitle() {
    return getLabel();
  }

  @Override
  public String getSubtitle() {
    return getKey();
  }

  @Override
  public int getCardId() {
    return getId();
  }

  @Override
  public String getType() {
    return getDescription();
  }

  @Override
  public boolean equals(Object o) {
    // Any RatingItem subclass with the same id counts as equal, even when its other fields differ.
    if (!(o instanceof RatingItem)) {
      return false;
    }
    return ((RatingItem) o).getId() == getId();
  }

  @Override
  public int hashCode() {
    return getId();
  }

  @Override
  public String toString() {
    return toJson().toString();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
