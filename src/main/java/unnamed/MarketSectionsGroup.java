/*
 * Gson-mapped model holding a Status2 plus four strings: title, text and two button labels.
 * Equality, hashing and toString cover all five fields. The enum status is compared by identity
 * and the strings are compared null-safely.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MarketSectionsGroup {
    @SerializedName("status")
    private Status2 status;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("ok_button")
    private String okButton;
    @SerializedName("back_button")
    private String backButton;

    /**
     * In JSON the status is carried as the strings "0", "1" and "2", while getValue gives the
     * matching int for use in code.
     */
    public enum Status2 {
        @SerializedName("0") DISABLED(0),
        @SerializedName("1") ENABLED(1),
        @SerializedName("2") AVAILABLE(2);

        private final int value;

        Status2(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MarketSectionsGroup)) {
            return false;
        } else {
            MarketSectionsGroup marketSectionsGroup = (MarketSectionsGroup)obj;
            // Fields are checked in declaration order, and the first mismatch returns false.
            if (this.status != marketSectionsGroup.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, marketSectionsGroup.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, marketSectionsGroup.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.okButton, marketSectionsGroup.okButton)) {
                return false;
            } else if (!Intrinsics.areEqual(this.backButton, marketSectionsGroup.backButton)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Needs a non-null status; any of the four strings may be null and then counts as 0.
        int result = this.status.hashCode() * 31;
        String title = this.title;
        // Each step multiplies the running result by 31 before adding the next field. For example,
        // with every string null the result is status.hashCode() * 31^4.
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String text = this.text;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        String okButton = this.okButton;
        result = (result + (okButton == null ? 0 : okButton.hashCode())) * 31;
        String backButton = this.backButton;
        return result + (backButton == null ? 0 : backButton.hashCode());
    }

    @Override
    public String toString() {
        Status2 status = this.status;
        String title = this.title;
        String text = this.text;
        String okButton = this.okButton;
        String backButton = this.backButton;
        // Null fields print as "null" through StringBuilder.append.
        StringBuilder builder = new StringBuilder("GroupsGroupExtendedMarketSections(status=");
        builder.append(status);
        builder.append(", title=");
        builder.append(title);
        builder.append(", text=");
        builder.append(text);
        builder.append(", okButton=");
        builder.append(okButton);
        builder.append(", backButton=");
        builder.append(backButton);
        builder.append(")");
        return builder.toString();
    }
}
