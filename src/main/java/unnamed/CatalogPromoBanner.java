package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Promo banner model. equals, hashCode and toString all cover the same four fields.
 */
public final class CatalogPromoBanner {

    @SerializedName("title")
    private  String title;

    @SerializedName("description")
    private  String description;

    @SerializedName("background_images")
    private List<Object> backgroundImages;

    @SerializedName("button")
    private AppsCatalogPromoBannerButton button;

    public CatalogPromoBanner() {
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogPromoBanner)) {
            return false;
        }
        CatalogPromoBanner otherCatalogPromoBanner = (CatalogPromoBanner) other;
        if (!Intrinsics.areEqual(this.title, otherCatalogPromoBanner.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, otherCatalogPromoBanner.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImages, otherCatalogPromoBanner.backgroundImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, otherCatalogPromoBanner.button)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order is title, description, backgroundImages, button, which matches the order in
        // equals.
        int result = this.title.hashCode() * 31;
        result = HashUtils2.combineHash(this.description, result, 31);
        result = HashUtils2.combineHash(this.backgroundImages, result, 31);
        result = (result + this.button.hashCode());
        return result;
    }

    @Override
    public  String toString() {
         String str = this.title;
         String str2 = this.description;
         List<Object> list = this.backgroundImages;
         AppsCatalogPromoBannerButton appsCatalogPromoBannerButton = this.button;
        // The label printed here differs from the class name, so search logs for this label.
        return "AppsGamesCatalogPromoBanner(title=" + str + ", description=" + str2 + ", backgroundImages=" + list + ", button=" + appsCatalogPromoBannerButton + ")";
    }
}
