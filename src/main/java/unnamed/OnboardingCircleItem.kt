/*
 * Holds one selectable onboarding choice: a title, an image URL, the item it stands for and
 * whether it starts selected. The item and the default flag go to ValueState. computeValue returns
 * the item and describe returns the title. Equality and hashing cover all four fields, so equal
 * items always hash alike.
 */
package unnamed

class OnboardingCircleItem(
    val primaryTitle: String,
    val imageUrl: String,
    val item: Any,
    val isSelectedByDefault: Boolean
) : ValueState(item, isSelectedByDefault) {
    override fun computeValue(): Any? {
        return item
    }

    override fun describe(): String {
        return primaryTitle
    }

        override fun equals(other: Any?): Boolean {
        // Identical references return true at once; otherwise every field must match.
        if (this !== other) {
                    if (other is OnboardingCircleItem) {
                        val otherItem = other
                        if (this.item == otherItem.item && this.primaryTitle == otherItem.primaryTitle && this.imageUrl == otherItem.imageUrl && this.isSelectedByDefault == otherItem.isSelectedByDefault) {
                            return true
                        }
                    }
                    return false
                }
        return true
    }

        override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, in the same field order.
        return (((((item.hashCode() * 31) + primaryTitle.hashCode()) * 31) + imageUrl.hashCode()) * 31) + isSelectedByDefault.hashCode()
    }

        override fun toString(): String {
        return "OnboardingCircleItem(item=" + this.item + ", primaryTitle=" + this.primaryTitle + ", imageUrl=" + this.imageUrl + ", isSelectedByDefault=" + this.isSelectedByDefault + ")"
    }
}
