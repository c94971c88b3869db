/*
 * Maps a gender between a numeric id and a lowercase string value. The Companion lookups scan all
 * three constants and fall back to UNDEFINED when nothing matches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Gender4 {

	UNDEFINED (0, "undefined"),
	FEMALE (1, "female"),
	MALE (2, "male");

	private final int id;
	private final String value;

	Gender4(int id, String value) {
		this.id = id;
		this.value = value;

	}

	public final int getId() {
		return this.id;
	}

	public final String getValue() {
		return this.value;
	}

	public static final class Companion {
		private Companion() {
		}

		public final Gender4 fromId(Integer id) {
            Gender4[] genders = values();

            for(Gender4 gender : genders) {
            	// A null id never matches, so fromId(null) and an unknown id such as 5 both return
            	// UNDEFINED, while fromId(2) returns MALE.
            	if (id != null && gender.getId() == id) {
                    return gender;
                }
            }
            return UNDEFINED;
		}

		public final Gender4 fromValue(String value) {
            Gender4[] genders = values();
			for(Gender4 gender : genders) {
				// areEqual accepts null, and no constant has a null value, so fromValue(null) or a
				// case mismatch such as "Male" returns UNDEFINED.
				if (Intrinsics.areEqual(gender.getValue(), value)) {
					return gender;
				}
			}
			return UNDEFINED;
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

    public static final Companion Companion = new Companion(null);
}
