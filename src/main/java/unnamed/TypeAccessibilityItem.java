/*
 * Log event with four optional accessibility sections (display, font, interaction and sound), each
 * written under its @Label name. Any section may be null. equals, hashCode and toString compare
 * and print all four fields by value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeAccessibilityItem implements EventSchema.LogEvent {
    @Label("display")
    private final DisplayOptions display;
    @Label("font")
    private final FontOptions font;
    @Label("interaction")
    private final CoreAccessibilityInteraction interaction;
    @Label("sound")
    private final SoundOptions sound;

    public TypeAccessibilityItem() {
        // Mask 15 sets all four bits, so every section becomes null.
        this(null, null, null, null, 15, null);
    }

    public TypeAccessibilityItem(DisplayOptions displayOptions, FontOptions fontOptions, CoreAccessibilityInteraction coreAccessibilityInteraction, SoundOptions soundOptions) {
        this.display = displayOptions;
        this.font = fontOptions;
        this.interaction = coreAccessibilityInteraction;
        this.sound = soundOptions;
    }

    /**
     * Each set bit in mask replaces one argument with null: 1 for display, 2 for font, 4 for
     * interaction and 8 for sound. For example, mask 6 keeps display and sound and nulls font and
     * interaction.
     */
    public TypeAccessibilityItem(DisplayOptions displayOptions, FontOptions fontOptions, CoreAccessibilityInteraction coreAccessibilityInteraction, SoundOptions soundOptions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : displayOptions, (mask & 2) != 0 ? null : fontOptions, (mask & 4) != 0 ? null : coreAccessibilityInteraction, (mask & 8) != 0 ? null : soundOptions);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeAccessibilityItem)) {
            return false;
        }
        TypeAccessibilityItem typeAccessibilityItem = (TypeAccessibilityItem) other;
        if (!Intrinsics.areEqual(this.display, typeAccessibilityItem.display) || !Intrinsics.areEqual(this.font, typeAccessibilityItem.font) || !Intrinsics.areEqual(this.interaction, typeAccessibilityItem.interaction) || !Intrinsics.areEqual(this.sound, typeAccessibilityItem.sound)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DisplayOptions displayOptions = this.display;
        int soundHash = 0;
        // Combines the fields with multiplier 31, counting a null section as 0; for example, with
        // only sound set and hashing to 7 the result is ((0*31+0)*31+0)*31 + 7 = 7.
        int hashCode = ((((displayOptions == null ? 0 : displayOptions.hashCode()) * 31) + (this.font == null ? 0 : this.font.hashCode())) * 31 + (this.interaction == null ? 0 : this.interaction.hashCode())) * 31;
        SoundOptions soundOptions = this.sound;
        if (soundOptions != null) {
            soundHash = soundOptions.hashCode();
        }
        return hashCode + soundHash;
    }

    @Override
    public String toString() {
        return "TypeAccessibilityItem(display=" + this.display + ", font=" + this.font + ", interaction=" + this.interaction + ", sound=" + this.sound + ")";
    }
}
