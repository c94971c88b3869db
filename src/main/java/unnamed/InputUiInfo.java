/*
 * Immutable holder of one toolbar mode, which alone drives equality, hashing and the string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InputUiInfo {
    private final ToolbarMode toolbarMode;

    public InputUiInfo(ToolbarMode toolbarMode) {
        // Rejecting null here lets hashCode dereference the field without a check.
        Intrinsics.checkNotNullParameter(toolbarMode, "toolbarMode");

        this.toolbarMode = toolbarMode;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof InputUiInfo)) {
            return false;
        } else {
            InputUiInfo other = (InputUiInfo) object;
            // Reference comparison: equal only when both hold the very same mode instance.
            return toolbarMode == other.toolbarMode;
        }
    }

    @Override
    public int hashCode() {
        return toolbarMode.hashCode();
    }

    public final ToolbarMode getToolbarMode() {
        return this.toolbarMode;
    }

    @Override
    public String toString() {
        return "InputUiInfo(toolbarMode=" + this.toolbarMode + ")";
    }
}
