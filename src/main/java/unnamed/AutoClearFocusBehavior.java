/*
 * Wraps a single int as an immutable value type whose equality, hash and text all come from that
 * int.
 */
package unnamed;

public final class AutoClearFocusBehavior {
	public final int value;

	public AutoClearFocusBehavior(int value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		// Two instances are equal exactly when their ints match, so null or any other type yields
		// false.
		if (o instanceof AutoClearFocusBehavior) {
			int otherValue = ((AutoClearFocusBehavior) o).value;
			if (this.value == otherValue) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(value);
	}

	@Override
	public final String toString() {
		return "AutoClearFocusBehavior(value=" + value + ")";
	}
}
