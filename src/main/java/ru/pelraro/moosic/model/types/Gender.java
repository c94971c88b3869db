/*
 * Lists the genders that Gson reads and writes, and gives each constant a name through getName.
 */
package ru.pelraro.moosic.model.types;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    /**
     * Serialized as unknown in JSON, yet getName returns null for this constant.
     */
    @SerializedName("unknown")
    CAMEL {
        @Override
        public String getName() {
            return null;
        }
    },
    @SerializedName("male")
    MALE {
        @Override
        public String getName() {
            return "male";
        }
    },
    @SerializedName("female")
    FEMALE {
        @Override
        public String getName() {
            return "female";
        }
    };

    public abstract String getName();
}
