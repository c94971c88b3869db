/*
 * Maps a sign-up form's required fields to the name input mode it needs. Callers reach the mapping
 * through the static Companion instance, which is built once when the enum loads.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public enum NameMode {
  WITHOUT_NAME,
  FULL_NAME,
  FIRST_AND_LAST_NAME;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final NameMode fromRequiredFields(List<? extends SignUpField> requiredFields) {
      Intrinsics.checkNotNullParameter(requiredFields, "requiredFields");
      // FIRST_LAST_NAME takes precedence over NAME: a list holding both gives FIRST_AND_LAST_NAME,
      // only NAME gives FULL_NAME, and an empty list gives WITHOUT_NAME.
      return requiredFields.contains(SignUpField.FIRST_LAST_NAME) ? NameMode.FIRST_AND_LAST_NAME : requiredFields.contains(SignUpField.NAME) ? NameMode.FULL_NAME : NameMode.WITHOUT_NAME;
    }
  }
}
