/*
 * Serializable pair of ints, initial and addition. The constructor takes a mask of the fields that
 * were read, and instances compare by both values.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable2
public final class VocabularyValue {
    public static final VocabularyValueCompanion Companion = new VocabularyValueCompanion();
    public final int initial;
    public final int addition;

    public VocabularyValue(int seen, int initial, int addition) {
        // Both bits 1 and 2 must be set; e.g. seen 1 gives 1 & 3 = 1, so the missing-field
        // exception is raised. The throw null after it ends the branch even if the helper returns.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, VocabularyValueSerializer.instance.getDescriptor());
            throw null;
        }
        this.initial = initial;
        this.addition = addition;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof VocabularyValue)) return false;
        final VocabularyValue that = (VocabularyValue) other;
        if (this.initial != that.initial) return false;
        return this.addition == that.addition;
    }

    @Override
    public final int hashCode() {
        // Example: initial 2 and addition 5 give 31 * 2 + 5 = 67.
        int result = 31 * Integer.hashCode(this.initial);
        return result + Integer.hashCode(this.addition);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatMixed("VocabularyValue(initial=", this.initial, ", addition=", this.addition, ")");
    }
}
