/*
 * Gson model of an embedded photo preview, built from the "format" and "data" keys. Format maps to
 * an enum constant by its SerializedName. Equality and hashing use both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PhotoEmbeddedPreview {
    
    @SerializedName("format")
    private PreviewFormat format;
    
    @SerializedName("data")
    private String data;

    /**
     * Gson picks the constant by its SerializedName. getValue returns the same string for code
     * that needs the raw text.
     */
    public enum PreviewFormat {
        
        @SerializedName("webp")
        WEBP("webp"),
        
        @SerializedName("jpeg")
        JPEG("jpeg");
        
        private final String value;
        
        /**
         * Returns the same string as the constant's SerializedName.
         */
        public final String getValue() {
            return this.value;
        }
        
        PreviewFormat(String value) {
            this.value = value;
        }
        
    }

    @Override
    public String toString() {
        return "PhotosPhotoEmbeddedPreview(format=" + this.format + ", data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced with no null check, so a null format or data throws
        // NullPointerException here. equals, by contrast, accepts null data.
        int result = this.format.hashCode();
        return result * 31 + this.data.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhotoEmbeddedPreview)) {
            return false;
        } else {
            PhotoEmbeddedPreview that = (PhotoEmbeddedPreview) other;
            // Enum constants are singletons, so comparing by reference is enough.
            if (this.format != that.format) {
                return false;
            } else {
                return Objects.equals(this.data, that.data);
            }
        }
    }

}
