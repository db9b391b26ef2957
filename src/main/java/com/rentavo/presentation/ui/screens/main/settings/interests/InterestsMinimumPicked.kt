package com.rentavo.presentation.ui.screens.main.settings.interests

import unnamed.ValueState

/** The fewest interests a learner keeps picked; the screen lets no tap go below it. */
internal const val MIN_PICKED_INTERESTS = 3

/** Whether enough interests are picked to go on; canContinue follows it. */
internal fun enoughInterestsPicked(selection: Set<ValueState>): Boolean =
    selection.size >= MIN_PICKED_INTERESTS
