/*
 * Rebuilds goalItems from a loaded options result, choosing its shape by the hasCurrentGoals flag
 * that loading sets beforehand. With current goals, options are sorted and converted. Otherwise a
 * default entry leads, followed by every option mapped to a preset or plain item. Failures go to
 * showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

import com.rentavo.presentation.ui.screens.onboarding.reason.UserGoal
import dn.LearningOptions
import ls.LearningGoalItem
import ls.LearningGoalOptionItem
import unnamed.LearningOptionComparator

internal suspend fun LearningGoalViewModel.applyLearningGoalsResult(result: Result<LearningOptions>) {
    result.fold(
        onSuccess = {
            if (hasCurrentGoals.value) {
                goalItems.clear()
                val sortedOptions = it.options.sortedWith(LearningOptionComparator(21))

                // mapNotNull drops options whose toItem() returns null, so items can be fewer than
                // sortedOptions.
                val items = sortedOptions.mapNotNull { remote -> remote.toItem() }
                goalItems.addAll(items)

                // This checks the sorted count, not the converted count: six options with one
                // failed conversion still append extraItem.
                if (sortedOptions.size == 6)
                    extraItem.toItem()?.let { item -> goalItems.add(item) }
            } else {

                // Clearing first keeps defaultItem as the single leading entry when a result is
                // applied again.
                goalItems.clear()
                goalItems.add(defaultItem)

                goalItems.addAll(
                    it.options.map { remote ->
                        val userGoal = UserGoal.toUserGoal(remote.goalKey)
                        // An option whose goalKey maps to no UserGoal becomes a non-preset item; a
                        // match carries the UserGoal title and isPreset true.
                        if (userGoal == null)
                            LearningGoalOptionItem(
                                option = remote,
                                label = remote.label,
                                selected = remote.selected,
                                isPreset = false,
                            )
                        else
                            LearningGoalItem(
                                option = remote,
                                label = remote.label,
                                title = userGoal.title,
                                selected = remote.selected,
                                isPreset = true,
                            )
                    }
                )
            }

        },
        onFailure = { e ->
           showError(e)
        },
    )
}
