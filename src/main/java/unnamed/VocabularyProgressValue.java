/*
 * An immutable pair of ints, initial and addition, with value-based equality.
 */
package unnamed;

public final class VocabularyProgressValue {
	public final int initial;
	public final int addition;

	public VocabularyProgressValue(int initial, int addition) {
		this.initial = initial;
		this.addition = addition;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof VocabularyProgressValue)) return false;
		VocabularyProgressValue that = (VocabularyProgressValue) other;
		return initial == that.initial && addition == that.addition;
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(initial);
		// Example: initial 2 and addition 3 give 31 * 2 + 3 = 65.
		result = 31 * result + Integer.hashCode(addition);
		return result;
	}

	@Override
	public final String toString() {
		return InlineHelpers.joinFields("VocabularyProgressValue(initial=", initial, ", addition=", addition, ")");
	}
}
