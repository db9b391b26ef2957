package com.rentavo.chat.model

/**
 * Kinds of chat, with the name the server uses for each.
 */
enum class ChatType(val kind: String) {
    Daily("classic"),
    Scenario("scenario"),
    ScenarioEndless("scenario_endless"),
    ScenarioCustom("scenario_custom"),
    ContentBased("content_based"),
    PracticeZone("practice_zone"),
    ;

    companion object {
        /** An unknown name gives null. */
        fun fromString(value: String): ChatType? = entries.firstOrNull { it.kind == value }
    }
}
