package com.rentavo.presentation.ui.screens.home.takeaways

/**
 * The kind of a takeaway as the screens show it; [kind] is its type name as the backend and the
 * domain's TakeawayType spell it (matched ignoring case). Undefined stands for any other type.
 */
enum class TakeawayTypeUi(val kind: String) {
    Vocabulary("vocabulary"),
    Pronunciation("pronunciation"),
    Grammar("grammar"),
    Undefined("undefined");

    companion object {
        @JvmStatic
        fun findTypeByName(str: String?): TakeawayTypeUi? {
            val obj = TakeawayTypeUi.entries.iterator()
            while (obj.hasNext()) {
                val obj2 = obj.next()
                // Case-insensitive but not trimmed, unlike findLevelByName.
                if (obj2.kind.equals(str, true)) {
                    return obj2
                }
            }
            return null
        }
    }
}
