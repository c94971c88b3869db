/*
 * Immutable boolean wrapper whose equality compares value and requires exactly the Flag class.
 * FALSE is a shared false instance.
 */
package unnamed;

public final class Flag {
	public static final Flag FALSE = new Flag(false);
	public final boolean value;

	public Flag(boolean z) {
		this.value = z;
	}

	public boolean equals(Object obj) {
		boolean z = true;
		if (this == obj) {
			return true;
		}
		if (obj != null && Flag.class == obj.getClass()) {
			if (this.value != ((Flag) obj).value) {
				z = false;
			}
			return z;
		}
		return false;
	}

	/**
	 * Returns 1 for false and 0 for true, consistent with equals.
	 */
	public int hashCode() {
		return !this.value ? 1 : 0;
	}
}
