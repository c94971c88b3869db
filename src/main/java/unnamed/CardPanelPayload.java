/*
 * Holds a Gson-mapped card panel payload: a title, a subtitle, background and arrow color lists,
 * and a button. It gives the payload value-based equals, hashCode and toString, so two payloads
 * with equal fields compare and hash alike.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardPanelPayload {
    
    @SerializedName("title")
    private TextValue title;
    
    @SerializedName("background_color")
    private List<String> backgroundColor;
    
    @SerializedName("subtitle")
    private TextValue subtitle;
    
    @SerializedName("arrow_color")
    private List<String> arrowColor;
    
    @SerializedName("button")
    private ExploreWidgetsBaseButton button;
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardPanelPayload)) {
            return false;
        }
        CardPanelPayload that = (CardPanelPayload) other;
        // Each field is compared with null-aware equality in declaration order, and the method
        // returns at the first mismatch.
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, that.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arrowColor, that.arrowColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, that.button)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = this.title.hashCode() * 31;
        result = HashUtils.combine(this.backgroundColor, result, 31);
        // Each step adds one field's hash and multiplies by 31, with null counting as 0. For
        // example, if result is r here and subtitle, arrowColor and button are all null, the final
        // value is r*31*31.
        result = (result + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        result = (result + (this.arrowColor == null ? 0 : this.arrowColor.hashCode())) * 31;
        return result + (this.button == null ? 0 : this.button.hashCode());
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is this fixed prefix, not the class's own name.
        sb.append("AppsMiniappsCatalogItemPayloadCardPanel(title=");
        sb.append(this.title);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", arrowColor=");
        sb.append(this.arrowColor);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(")");
        return sb.toString();
    }
}
