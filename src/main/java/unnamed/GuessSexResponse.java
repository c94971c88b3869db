/*
 * Gson response model holding one enum read from the JSON key sex, whose three accepted strings
 * map to UNDEFINED, FEMALE and MALE. Equality and the hash depend only on that value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class GuessSexResponse {
    /**
     * Stays null when the JSON lacks the key or holds a string no constant accepts.
     */
    @SerializedName("sex")
    private Sex sex;

    public enum Sex {
        @SerializedName("undefined")
        UNDEFINED("undefined"),
        @SerializedName("female")
        FEMALE("female"),
        @SerializedName("male")
        MALE("male");
        
        /**
         * The same string as the constant's SerializedName, exposed for callers.
         */
        private final String value;

        Sex(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GuessSexResponse) && this.sex == ((GuessSexResponse) obj).sex;
    }

    public int hashCode() {
        // Null hashes to 0, which agrees with equals treating two null values as equal.
        return this.sex == null ? 0 : this.sex.hashCode();
    }

    public final Sex getSex() {
        return this.sex;
    }

    public String toString() {
        return "UtilsGuessUserSexResponse(sex=" + this.sex + ')';
    }
}
