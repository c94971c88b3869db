/*
 * Maps an article's donut data from JSON through Gson, a boolean flag plus an optional
 * placeholder, and compares, hashes and prints instances by both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Информация о донате.
 *
 */
public final class ArticlesArticleDonut {

    @SerializedName("placeholder")
    private DonutPlaceholder placeholder;

    @SerializedName("is_donut")
    private boolean isDonut;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ArticlesArticleDonut) {
            return ((ArticlesArticleDonut) other).isDonut == isDonut && Intrinsics.areEqual(((ArticlesArticleDonut) other).placeholder, placeholder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 and is multiplied by 31, then the placeholder hash is added,
        // or zero when it is null; a donut with no placeholder hashes to 31.
        return ((isDonut ? 1 : 0) * 31) + (null == placeholder ? 0 : placeholder.hashCode());
    }

    @Override
    public String toString() {
        return "ArticlesArticleDonut(isDonut=" + isDonut + ", placeholder=" + placeholder + ')';
    }
}
