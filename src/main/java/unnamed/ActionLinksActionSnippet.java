/*
 * Holds one action-link snippet read from JSON, with eight nullable fields keyed by
 * @SerializedName, and gives it value semantics. equals and hashCode compare the same eight fields
 * in the same order, and toString prints all of them. Nothing in this class assigns the fields, so
 * their values come from deserialization, and a key absent from the JSON leaves its field null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActionLinksActionSnippet {
    @SerializedName("description")
    private String description;
    
    @SerializedName("open_title")
    private String openTitle;
    
    @SerializedName("title")
    private String title;
    
    @SerializedName("type_name")
    private String typeName;
    
    /**
     * Kept as a boxed Integer so a missing date stays null rather than 0; in equals, null and 0
     * compare unequal.
     */
    @SerializedName("date")
    private Integer date;
    
    /**
     * The elements are plain Objects, so List.equals compares them through each element's own
     * equals.
     */
    @SerializedName("image")
    private List<Object> image;
    
    /**
     * Like date, kept boxed so a missing value can be told apart from 0.
     */
    @SerializedName("show_ts")
    private Integer showTs;
    
    @SerializedName("style")
    private Style style;
    
    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Identity short-circuits to true. Otherwise each field is checked in turn, and the first
        // mismatch returns false.
        if (this != o) {
            if (!(o instanceof ActionLinksActionSnippet)) {
                return false;
            }
            ActionLinksActionSnippet actionLinksActionSnippet = (ActionLinksActionSnippet) o;
            // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
            // unequal, so snippets missing the same keys still match.
            if (!Intrinsics.areEqual(this.description, actionLinksActionSnippet.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.openTitle, actionLinksActionSnippet.openTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, actionLinksActionSnippet.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.typeName, actionLinksActionSnippet.typeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, actionLinksActionSnippet.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, actionLinksActionSnippet.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.showTs, actionLinksActionSnippet.showTs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.style, actionLinksActionSnippet.style)) {
                return false;
            }
        }
        return true;
    }
    
    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same eight fields in the same order as equals, so equal snippets hash alike.
        // A null field adds 0.
        int hashCode = this.description == null ? 0 : this.description.hashCode();
        int hashCode2 = ((((((hashCode * 31) + (this.openTitle == null ? 0 : this.openTitle.hashCode())) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.typeName == null ? 0 : this.typeName.hashCode())) * 31;
        Integer num = this.date;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        List<Object> list = this.image;
        int hashCode4 = (hashCode3 + (list == null ? 0 : list.hashCode())) * 31;
        Integer num2 = this.showTs;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Style style = this.style;
        return hashCode5 + (style != null ? style.hashCode() : 0);
    }
    
    /**
     * Null fields appear as the text null, so an empty snippet prints description=null through
     * style=null.
     */
    @Override // java.lang.Object
    public String toString() {
        String str = this.description;
        String str2 = this.openTitle;
        String str3 = this.title;
        String str4 = this.typeName;
        Integer num = this.date;
        List<Object> list = this.image;
        Integer num2 = this.showTs;
        Style style = this.style;
        return "ActionLinksActionSnippet(description=" + str + ", openTitle=" + str2 + ", title=" + str3 + ", typeName=" + str4 + ", date=" + num + ", image=" + list + ", showTs=" + num2 + ", style=" + style + ")";
    }
}
