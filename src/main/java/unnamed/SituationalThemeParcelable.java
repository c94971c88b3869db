/*
 * A WebAction that carries no parcelled data; its theme type is always SITUATIONAL_THEME.
 * writeToParcel writes nothing, and the CREATOR builds a fresh instance without reading the
 * parcel, so writer and reader stay in step.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SituationalThemeParcelable extends WebAction {
    public static final Companion companion = new Companion(null);
    public static final Parcel.Creator<SituationalThemeParcelable> CREATOR = new Parcel.Creator<SituationalThemeParcelable>() {
        @Override
        public SituationalThemeParcelable[] newArray(int size) {
            return new SituationalThemeParcelable[size];
        }

        @Override
        public SituationalThemeParcelable createFromParcel(Parcel s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Nothing is read because writeToParcel writes nothing; reading fields here would
            // desynchronise the parcel.
            return new SituationalThemeParcelable();
        }
    };
    /**
     * Fixed per instance rather than parcelled, so a recreated object gets the same value.
     */
    private final ThemeType themeType = ThemeType.SITUATIONAL_THEME;

    @Override
    public void writeToParcel(Parcel s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
