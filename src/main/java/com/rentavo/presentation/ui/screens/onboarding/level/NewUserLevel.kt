package com.rentavo.presentation.ui.screens.onboarding.level

/**
 * The English levels a learner rates themselves at, easiest first. [levelName] is what the
 * settings and onboarding info store as `selfEvalLevel`; [id] is the level's number.
 */
enum class NewUserLevel(val id: Int, val levelName: String) {
    BEGINNER_LVL1(1, "beginner_lvl1"),
    BEGINNER_LVL2(2, "beginner_lvl2"),
    ADVANCED_LVL1(3, "advanced_lvl1"),
    ADVANCED_LVL2(4, "advanced_lvl2"),
    ADVANCED_LVL3(5, "advanced_lvl3"),
}
