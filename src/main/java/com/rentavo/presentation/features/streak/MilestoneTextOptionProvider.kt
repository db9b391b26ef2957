/*
 * Supplies the day streak screen with a fixed list of milestone title and description string
 * pairs, and decides whether a streak length is a milestone. Both checks reload the milestone day
 * list on every call. The list comes from the remote user configuration in AppDataStore, or from
 * the default configuration when that is absent.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import unnamed.MilestoneText
import unnamed.UserConfiguration

class MilestoneTextOptionProvider(
    private val manager: AppDataStore,
) {

    /** The milestone texts the day streak screen picks from. */
    val milestoneTexts: List<MilestoneText> = listOf(
            MilestoneText(R.string.str_milestone_hit_title, R.string.str_milestone_hit_desc),
            MilestoneText(R.string.str_milestone_reached_title, R.string.str_milestone_reached_desc),
            MilestoneText(R.string.str_milestone_nice_title, R.string.str_milestone_nice_desc),
            MilestoneText(R.string.str_milestone_unlocked_title, R.string.str_milestone_unlocked_desc),
            MilestoneText(R.string.str_milestone_waytogo_title, R.string.str_milestone_waytogo_desc),
            MilestoneText(R.string.str_milestone_achieved_title, R.string.str_milestone_achieved_desc)
        )

    suspend fun isMilestone(streakDays: Int) = streakDays in loadMilestones()

    /**
     * Returns streakDays itself when it appears in the list, otherwise null; with a list of [3,
     * 7], a 7-day streak gives 7 and a 5-day streak gives null.
     */
    suspend fun milestoneValue(streakDays: Int) = loadMilestones().firstOrNull { it == streakDays }

    private suspend fun loadMilestones(): List<Int> {
        // Falls back to the default configuration when any part of the remote one is missing
        val userMilestones =
            manager.getUserRemoteConfigInfo()?.streakMilestones?.milestones
        return userMilestones ?: UserConfiguration.Default.streakMilestones.milestones
    }
}
