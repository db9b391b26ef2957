/*
 * An immutable value of three double scores, fluency, grammar and pronunciation, with value
 * equality.
 */
package unnamed;

public final class Skills {
    public final double fluency;
    public final double grammar;
    public final double pronunciation;

    public Skills(double d, double d2, double d3) {
        this.fluency = d;
        this.grammar = d2;
        this.pronunciation = d3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Skills)) {
            return false;
        }
        Skills skills = (Skills) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == would
        // not, so equals stays consistent with hashCode.
        return Double.compare(this.fluency, skills.fluency) == 0 && Double.compare(this.grammar, skills.grammar) == 0 && Double.compare(this.pronunciation, skills.pronunciation) == 0;
    }

    @Override
    public final int hashCode() {
        // The fluency hash is scaled by 31 and mixed with grammar through HashMixer, then the
        // pronunciation hash is added.
        return Double.hashCode(this.pronunciation) + HashMixer.mix(Double.hashCode(this.fluency) * 31, 31, this.grammar);
    }

    @Override
    public final String toString() {
        return "Skills(fluency=" + this.fluency + ", grammar=" + this.grammar + ", pronunciation=" + this.pronunciation + ")";
    }
}
