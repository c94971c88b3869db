/*
 * Gson-mapped set of six boolean work flags, all false unless set on parsing, with value-based
 * equals, hashCode and toString over every flag.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class WorkAvailability {

    @SerializedName("remote")
    private boolean remote;

    @SerializedName("no_experience")
    private boolean noExperience;

    @SerializedName("for_minors")
    private boolean forMinors;

    @SerializedName("disabilities")
    private boolean disabilities;

    @SerializedName("parttime")
    private boolean parttime;

    @SerializedName("watch")
    private boolean watch;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkAvailability))
            return false;

        WorkAvailability that = (WorkAvailability) other;
        if (this.remote != that.remote)
            return false;

        if (this.noExperience != that.noExperience)
            return false;

        if (this.forMinors != that.forMinors)
            return false;

        if (this.disabilities != that.disabilities)
            return false;

        if (this.parttime != that.parttime)
            return false;

        return this.watch == that.watch;
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 or 0 and is folded with a multiplier of 31 in field order: only watch
        // true gives 1, only remote true gives 31^5 = 28629151.
        int result = this.remote ? 1 : 0;
        result = result * 31 + (this.noExperience ? 1 : 0);
        result = result * 31 + (this.forMinors ? 1 : 0);
        result = result * 31 + (this.disabilities ? 1 : 0);
        result = result * 31 + (this.parttime ? 1 : 0);
        result = result * 31 + (this.watch ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label ClassifiedsWorkiAvailability rather than the class name.
        return "ClassifiedsWorkiAvailability(remote=" + this.remote + ", noExperience=" + this.noExperience + ", forMinors="
                + this.forMinors + ", disabilities=" + this.disabilities + ", parttime=" + this.parttime
                + ", watch=" + this.watch + ')';
    }

}
