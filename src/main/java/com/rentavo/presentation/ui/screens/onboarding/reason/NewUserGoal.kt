package com.rentavo.presentation.ui.screens.onboarding.reason

import com.rentavo.app.R

/**
 * The goals the onboarding's reason screen offers (a learner's reason to learn English), in the
 * order the reason screen's motivation event lists them. The great-choice author use case tells
 * career and travel apart from the rest. [value] is the goal's id on the wire
 * (`user_goal_id_<n>`, "Other" being `user_goal_id_6`).
 */
enum class NewUserGoal(val value: String, val titleRes: Int, val iconRes: Int) {
    CAREER("user_goal_id_0", R.string.str_career, R.drawable.ic_goal),
    SKILLS("user_goal_id_1", R.string.user_goal_skills, R.drawable.ic_goal),
    EDUCATION("user_goal_id_2", R.string.str_education, R.drawable.ic_goal),
    TRAVEL("user_goal_id_3", R.string.str_travel, R.drawable.ic_goal),
    FRIENDS("user_goal_id_4", R.string.str_family_friends, R.drawable.ic_goal),
    MEDIA("user_goal_id_5", R.string.user_goal_media, R.drawable.ic_goal),
    OTHER("user_goal_id_6", R.string.other, R.drawable.ic_goal),
    ;

    companion object {
        /** The goal with this wire id, or null for an unknown one. */
        @JvmStatic
        fun findNewUserGoal(value: String?): NewUserGoal? = entries.firstOrNull { it.value == value }
    }
}
