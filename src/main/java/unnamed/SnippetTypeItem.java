/*
 * Gson model holding one snippet subtype, read from "subtype" as "open_cta" or "open_call", with
 * equality and hashing based only on that subtype.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class SnippetTypeItem {
    @SerializedName("subtype")
    private Subtype subtype;

    public enum Subtype {
        @SerializedName("open_cta")
        OPEN_CTA,
        @SerializedName("open_call")
        OPEN_CALL
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnippetTypeItem)) {
            return false;
        }
        // Enum constants are singletons, so == compares subtypes correctly, and two items whose
        // subtypes are both null are equal.
        return this.subtype == ((SnippetTypeItem) obj).subtype;
    }

    @Override
    public int hashCode() {
        // A null subtype hashes to 0, consistent with equals.
        return this.subtype == null ? 0 : this.subtype.hashCode();
    }

    @Override
    public String toString() {
        return "TypeWorkiSnippetItem(subtype=" + this.subtype + ')';
    }
}
