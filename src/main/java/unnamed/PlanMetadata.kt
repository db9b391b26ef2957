/*
 * Serializable plan metadata made of five optional strings, each defaulting to null, so fields
 * missing from the input decode as null; equality, hashing and toString cover all five.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class PlanMetadata(val yearlyBilling: String? = null, val saveFormat: String? = null, val yearly: String? = null, val monthly: String? = null, val monthlyBilling: String? = null) {

    public companion object {
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PlanMetadata == false) return false
        val other1 = other as PlanMetadata
        if (this.yearlyBilling != other1.yearlyBilling) return false
        if (this.saveFormat != other1.saveFormat) return false
        if (this.yearly != other1.yearly) return false
        if (this.monthly != other1.monthly) return false
        return this.monthlyBilling == other1.monthlyBilling
    }

    @Override
    public override fun hashCode(): Int {
        // Nulls hash as 0 and each field is folded in with factor 31, so objects that are equal by
        // equals() always hash alike.
        var result = (yearlyBilling?.hashCode() ?: 0)
        result = result * 31 + (saveFormat?.hashCode() ?: 0)
        result = result * 31 + (yearly?.hashCode() ?: 0)
        result = result * 31 + (monthly?.hashCode() ?: 0)
        result = result * 31 + (monthlyBilling?.hashCode() ?: 0)
        return result
    }

    @Override
    public override fun toString(): String {
        return "PlanMetadata(yearlyBilling=" + this.yearlyBilling + ", saveFormat=" + this.saveFormat + ", yearly=" + this.yearly + ", monthly=" + this.monthly + ", monthlyBilling=" + this.monthlyBilling + ')'
    }
}
