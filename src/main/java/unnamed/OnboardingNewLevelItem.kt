/*
 * Wraps a NewUserLevel choice with its title and two icon resource ids as a ValueState built from
 * the item and false. The state's value comes from item and its description from primaryTitle.
 */
package unnamed

import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel

class OnboardingNewLevelItem(
    val item: NewUserLevel,
    val primaryTitle: String,
    val iconRes: Int,
    val selectedIconRes: Int,
) : ValueState(item, false) {
    override fun computeValue(): Any {
        return item
    }

    override fun describe(): String = primaryTitle

    /**
     * Only the four constructor properties are compared, since the flags shown in toString are
     * constants shared by every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingNewLevelItem) return false
        if (item != other.item) return false
        if (primaryTitle != other.primaryTitle) return false
        if (iconRes != other.iconRes) return false
        if (selectedIconRes != other.selectedIconRes) return false
        return true
    }

    /**
     * Mixes the four properties with multiplier 31, then folds in the hashes of the constants
     * false and true, so items that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var h = (item.hashCode() * 31 + primaryTitle.hashCode()) * 31
        h = (h + iconRes) * 31
        h = (((h + selectedIconRes) * 31) + false.hashCode()) * 31
        return true.hashCode() + h
    }

    override fun toString(): String {
        var s = "OnboardingNewLevelItem(item="
        s += "$item, primaryTitle="
        s += "$primaryTitle, iconRes="
        s += "$iconRes, selectedIconRes="
        s += "$selectedIconRes, isSelectedByDefault="
        s += "false, enabledItem="
        s += "true)"
        return s
    }
}
