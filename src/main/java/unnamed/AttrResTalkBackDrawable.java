/*
 * Holds an image resource, a content-description string resource and an optional tint attribute,
 * and puts all three onto an ImageView in apply. Two instances are equal, and hash alike, only
 * when all three ids match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

final class AttrResTalkBackDrawable implements ImageEffect {
    private final int contentDescriptionRes;
    private final int drawableRes;
    private final int tintResId;

    public AttrResTalkBackDrawable(int drawableRes, int contentDescriptionRes, int tintResId) {
        this.drawableRes = drawableRes;
        this.contentDescriptionRes = contentDescriptionRes;
        this.tintResId = tintResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttrResTalkBackDrawable)) {
            return false;
        }
        AttrResTalkBackDrawable attrResTalkBackDrawable = (AttrResTalkBackDrawable) o;
        if (this.drawableRes != attrResTalkBackDrawable.drawableRes || this.contentDescriptionRes != attrResTalkBackDrawable.contentDescriptionRes || this.tintResId != attrResTalkBackDrawable.tintResId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three ids with multiplier 31, for example drawable 1, description 2, tint 3
        // gives (1*31+2)*31+3 = 1026.
        return (((this.drawableRes * 31) + this.contentDescriptionRes) * 31) + this.tintResId;
    }

    @Override
    public void apply(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        int tint = this.tintResId;
        // A tint of zero means no tint, so the drawable is set directly; any other value goes
        // through ThemeTints with the drawable id.
        if (tint != 0) {
            ThemeTints.INSTANCE.setImageTintAttr(imageView, this.drawableRes, tint);
        } else {
            imageView.setImageResource(this.drawableRes);
        }
        // Set on both branches, so screen readers always get the text from the description
        // resource.
        imageView.setContentDescription(imageView.getContext().getString(this.contentDescriptionRes));
    }

    @Override
    public String toString() {
        return "AttrResTalkBackDrawable(drawableRes=" + this.drawableRes + ", contentDescriptionRes=" + this.contentDescriptionRes + ", tintResId=" + this.tintResId + ')';
    }
}
