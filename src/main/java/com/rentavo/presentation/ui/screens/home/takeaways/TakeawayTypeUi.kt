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
        fun findTypeByName(name: String?): TakeawayTypeUi? {
            val iterator = TakeawayTypeUi.entries.iterator()
            while (iterator.hasNext()) {
                val type = iterator.next()
                // Case-insensitive but not trimmed, unlike findLevelByName.
                if (type.kind.equals(name, true)) {
                    return type
                }
            }
            return null
        }
    }
}
