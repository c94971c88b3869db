/*
 * Computes bottom-sheet offsets from the available empty space by overriding two hooks of its base
 * class.
 */
package unnamed;

import android.content.res.Resources;

public final class SheetOffsetCalculator extends com.vk.core.ui.bottomsheet.internal.new_ {
	private float offsetFraction;
	/**
	 * 254 dp, converted once per instance with system display metrics.
	 */
	private final int fallbackOffset = DimenUtils.dpToPx(Resources.getSystem(), 254);


	SheetOffsetCalculator() {
	}

	@Override
	protected int b(int h, int emptySpace, int layoutWidth) {
		int dp16 = DimenUtils.dpToPx(Resources.getSystem(), 16);
		// b returns 16 dp plus half the empty space.
		int fromFraction = (int) (emptySpace * 0.5F);
		return (dp16 + fromFraction);
	}

	@Override
	protected int new__3(int h, int emptySpace, int layoutWidth) {
		int height = emptySpace - h;
		float fraction = offsetFraction;
		int fromFraction;
		// A fraction strictly between 0 and 1 scales emptySpace, while the default 0 or any other
		// value uses the 254 dp fallback. The result is emptySpace minus the larger of emptySpace
		// - h and that amount; emptySpace 1000, h 100 and fraction 0.5 give 100.
		if (fraction > 0.0F && fraction < 1.0F) {
			fromFraction = (int) (emptySpace * fraction);
		} else {
			fromFraction = fallbackOffset;
		}
		if (height < fromFraction) {
			height = fromFraction;
		}

		return (emptySpace - height);
	}

}
