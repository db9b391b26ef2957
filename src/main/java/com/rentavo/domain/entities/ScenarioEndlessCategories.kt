package com.rentavo.domain.entities

/**
 * The role-play scenario categories the screen offers, each with the category name the content
 * library files its previews under (the names the library's category titles are keyed by).
 */
enum class ScenarioEndlessCategories(val kind: String) {
    ForYou("for_you"),
    Popular("popular"),
    PracticeAgain("practice_again"),
}
