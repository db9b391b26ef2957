/*
 * An onboarding list item with no state: every instance equals every other, hashes from one fixed
 * string resource id, and prints that id.
 */
package unnamed

import com.rentavo.app.R

class SpannedHeader : OnboardingListItem {
    override fun equals(other: Any?): Boolean {
        return this === other || other is SpannedHeader
    }

    override fun hashCode(): Int {
        return Integer.valueOf(R.string.onboarding_find_out_rentavo_title).hashCode() * 31
    }

    override fun toString(): String {
        return "SpannedHeader(stringRes=" + R.string.onboarding_find_out_rentavo_title + ", args=null)"
    }
}
