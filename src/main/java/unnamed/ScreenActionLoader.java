/*
 * Builds a SakStatEvent from a screen and an action set through withScreenAction, plus whatever
 * extra fields the base builder holds.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScreenActionLoader extends StatEventBuilder<SakStatEvent> {
    private AuthScreen screen;
    private AuthAction action;

    public ScreenActionLoader(boolean z) {
        super(z, false, null, 6, null);
    }

    /**
     * Default-argument form: when bit 0 of i is set, z is ignored and false is used.
     */
    public ScreenActionLoader(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z);
    }

    @NotNull
    public ScreenActionLoader withScreenAction(@NotNull AuthScreen authScreen, @NotNull AuthAction authStatSakContainer) {
        Intrinsics.checkNotNullParameter(authScreen, "screen");
        Intrinsics.checkNotNullParameter(authStatSakContainer, "action");
        // Overwrites any earlier pair; returning this lets calls be chained.
        this.screen = authScreen;
        this.action = authStatSakContainer;
        return this;
    }

    @Override
    @Nullable
    protected SakStatEvent buildEvent() {
        // If requireField yields null for either value, no event is built and null is returned.
        AuthScreen checkedScreen = requireField(this.screen);
        if (checkedScreen == null) {
            return null;
        }
        AuthAction checkedAction = requireField(this.action);
        if (checkedAction == null) {
            return null;
        }
        return new SakStatEvent(checkedScreen, checkedAction, getExtraFields());
    }
}
