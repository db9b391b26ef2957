/*
 * Value pair of a rollout id and a variant id; equals, hashCode and toString all use both strings.
 * Neither field is null-checked, but equals and hashCode call methods on both, so each must be
 * non-null.
 */
package unnamed;

public final class RolloutVariant extends RolloutVariantInfo {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutVariantInfo) {
            RolloutVariant other = (RolloutVariant) o;
            if (rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The rollout hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // variant hash, so equal pairs hash alike as equals requires.
        int result = (rolloutId.hashCode() ^ 1000003) * 1000003;
        return variantId.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutVariant{rolloutId=").append(rolloutId).append(", variantId=");
        return MiscUtils.appendAndClose(variantId, "}", builder);
    }
}
