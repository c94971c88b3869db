/*
 * Holds a posting form and a posting source for Gson, whose SerializedName annotations map each
 * field and each enum constant to snake_case JSON names. Equality and hashing are built from both
 * enum values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ClassifiedsPublishItem {

    @SerializedName("posting_form")
    private PostingForm postingForm;

    @SerializedName("posting_source")
    private PostingSource postingSource;

    public enum PostingForm {
        @SerializedName("simple_create_hidden")
        SIMPLE_CREATE_HIDDEN
    }

    public enum PostingSource {
        @SerializedName("add")
        ADD
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsPublishItem)) {
            return false;
        }
        ClassifiedsPublishItem classifiedsPublishItem = (ClassifiedsPublishItem) obj;
        // Enum constants are singletons, so == compares them correctly, and two null fields also
        // compare equal.
        return this.postingSource == classifiedsPublishItem.postingSource && this.postingForm == classifiedsPublishItem.postingForm;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme with the source hashed first.
        return (this.postingSource.hashCode() * 31) + this.postingForm.hashCode();
    }

    @Override
    public String toString() {
        return "TypeClassifiedsPublishItemClick(postingSource=" + this.postingSource + ", postingForm=" + this.postingForm + ")";
    }

}
