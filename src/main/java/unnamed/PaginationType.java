/*
 * Single-constant enum whose Gson name and getValue string are both apps_paginated.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum PaginationType {
    @SerializedName("apps_paginated") APPS_PAGINATED;

    private final String value;

    PaginationType() {
        this.value = "apps_paginated";
    }

    public final String getValue() {
        return this.value;
    }
}
