package unnamed;

public final class GuessSexResponse {
    @xz4("sex")
    private Sex sex;

    public enum Sex {
        /**
         * Each constant's value matches its annotation string.
         */
        @xz4("undefined")
        UNDEFINED("undefined"),
        @xz4("female")
        FEMALE("female"),
        @xz4("male")
        MALE("male");
        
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
        // Equality depends on sex alone, compared by identity; two responses whose sex is null are
        // equal.
        return (obj instanceof GuessSexResponse) && this.sex == ((GuessSexResponse) obj).sex;
    }

    public int hashCode() {
        return this.sex.hashCode();
    }

    public final Sex getSex() {
        return this.sex;
    }

    public String toString() {
        return "UtilsGuessUserSexResponse(sex=" + this.sex + ')';
    }
}
