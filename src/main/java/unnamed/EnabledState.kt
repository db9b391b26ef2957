/*
 * Holds a businessId as a BusinessState; equality and hash use only businessId, and toString
 * prints Enabled(businessId=…).
 */
package unnamed

class EnabledState(val businessId: String) : BusinessState {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is EnabledState) {
            return false
        }

        return this.businessId == obj.businessId
    }

    override fun hashCode(): Int = this.businessId.hashCode()

    override fun toString(): String = "Enabled(businessId=$businessId)"
}
