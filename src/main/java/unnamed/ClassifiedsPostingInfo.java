/*
 * Gson data holder with two fields, each serialized under a snake_case key. Each field's enum has
 * a single constant, written as the given string. Equality and hashing use both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsPostingInfo {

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



    /**
     * Enum constants are singletons, so != compares them by identity; two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifiedsPostingInfo)) return false;
        ClassifiedsPostingInfo that = (ClassifiedsPostingInfo) other;
        if (postingSource != that.postingSource) return false;
        if (postingForm != that.postingForm) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual multiplier of 31, postingSource first.
        int result = postingSource.hashCode();
        result = 31 * result + postingForm.hashCode();
        return result;
    }


    @Override
    public String toString() {

        return "TypeClassifiedsCreateItemContinueClick(postingSource=" + this.postingSource + ", postingForm=" + this.postingForm + ")";
    }
}
