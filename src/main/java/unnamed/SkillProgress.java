/*
 * Immutable pair of from and to values with value-based equality.
 */
package unnamed;

public final class SkillProgress {
    public final double from;
    public final double to;

    public SkillProgress(double from, double to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkillProgress)) {
            return false;
        }
        SkillProgress skillProgress = (SkillProgress) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.from, skillProgress.from) != 0) {
            return false;
        }
        return Double.compare(this.to, skillProgress.to) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * hash(from) + hash(to), using the same two fields that equals
        // compares.
        return Double.hashCode(this.to) + (Double.hashCode(this.from) * 31);
    }

    @Override
    public final String toString() {
        return "SkillProgress(from=" + this.from + ", to=" + this.to + ")";
    }
}
