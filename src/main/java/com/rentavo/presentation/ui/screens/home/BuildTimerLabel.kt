package com.rentavo.presentation.ui.screens.home

import unnamed.Duration
import unnamed.UserConfiguration

/**
 * Both arguments may be null; they are passed through to mediaHelpers unchanged.
 */
private fun HomeViewModel.buildTimerLabel(takeaway: Duration?, userConfig: UserConfiguration?): String? =
  mediaHelpers.getTimerLabel(takeaway, userConfig)
