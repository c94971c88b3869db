/*
 * Sizes a bottom sheet as fraction of the second measure argument plus 16dp, never below minSize,
 * and returns -1 from measureFixedSize.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.vk.core.ui.bottomsheet.internal.SheetSizeProvider;

public final class ProportionalSpacingDecoration extends SheetSizeProvider {
    private final float fraction;
    private final int minSize;

    @Override // com.vk.core.ui.bottomsheet.internal.SheetSizeProvider
    protected int measureFixedSize(int i, int i2, int i3) {
        return -1;
    }

    public ProportionalSpacingDecoration(float f, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 restores fraction 0.5 and bit 2 restores minSize 0; mask 3 gives (0.5f, 0).
        this((i2 & 1) != 0 ? 0.5f : f, (i2 & 2) != 0 ? 0 : i);
    }

    public ProportionalSpacingDecoration(float f, int i) {
        this.fraction = f;
        this.minSize = i;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.SheetSizeProvider
    protected int measureSize(int i, int i2, int i3) {
        // With fraction 0.5, i2=1000 and 16dp at 32px: 500+32=532, then the larger of that and
        // minSize; the product is truncated toward zero.
        return Math.max((int) (this.fraction * i2) + DimenUtils.dpToPx(Resources.getSystem(), 16), this.minSize);
    }
}
