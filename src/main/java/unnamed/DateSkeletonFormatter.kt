/*
 * Formats a Long date through AppUtils2.formatCachedDate using a fixed skeleton and a per-instance
 * cache. Equality and hashing use only the constant skeleton strings, so every instance equals
 * every other.
 */
package unnamed

import java.util.Locale

class DateSkeletonFormatter {
    val skeletonCache: LinkedHashMap<String, Any> = LinkedHashMap()
    private val skeletonMmmm = "yMMMM"
    private val skeletonMmmd = "yMMMd"
    private val skeletonEeeeMmmmd = "yMMMMEEEEd"

    /**
     * A null date returns null without touching the cache; useWeekday picks the skeleton that
     * includes the weekday.
     */
    fun format(date: Long?, locale: Locale, useWeekday: Boolean): String? {
        if (date == null) {
            return null
        }
        return AppUtils2.formatCachedDate(date, if (useWeekday) skeletonEeeeMmmmd else skeletonMmmd, locale, skeletonCache)
    }

    override fun equals(other: Any?): Boolean {
        return other is DateSkeletonFormatter && skeletonMmmm == other.skeletonMmmm && skeletonMmmd == other.skeletonMmmd && skeletonEeeeMmmmd == other.skeletonEeeeMmmmd
    }

    override fun hashCode(): Int {
        return (skeletonMmmm.hashCode() * 31 + skeletonMmmd.hashCode()) * 31 + skeletonEeeeMmmmd.hashCode()
    }
}
