/*
 * Defines an effect applied to an ImageView. One Factory instance, reached through FACTORY, builds
 * AttrResTalkBackDrawable effects from three attribute resource ids.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageEffect {
	public static final Factory FACTORY = Factory.INSTANCE;

	void apply(ImageView view);

	public static final class Factory {
		static final Factory INSTANCE = new Factory();

		private Factory() {
		}

		public final ImageEffect create(int contentDescriptionAttrRes, int checkedAttrRes, int doubleTapAttrRes) {
			return new AttrResTalkBackDrawable(contentDescriptionAttrRes, checkedAttrRes, doubleTapAttrRes);
		}

        public static /* synthetic */ ImageEffect createDefault$default(Factory factory, int contentDescriptionAttrRes, int checkedAttrRes, int doubleTapAttrRes, int i, Object obj) {
            // Bit 4 of the mask marks the third argument as omitted, and then doubleTapAttrRes
            // becomes 0; the first two arguments are always passed through as given.
            if ((i & 4) != 0) {
                doubleTapAttrRes = 0;
            }
            return factory.create(contentDescriptionAttrRes, checkedAttrRes, doubleTapAttrRes);
        }
    }
}
