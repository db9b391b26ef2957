package com.rentavo.presentation.ui.screens.home

import kotlin.time.Duration
import unnamed.UserConfiguration

/**
 * Both arguments may be null; they are passed through to the formatter unchanged.
 */
private fun HomeViewModel.buildTimerLabel(takeaway: Duration?, userConfig: UserConfiguration?): String? =
  stringFormatter.formatOfferText(takeaway, userConfig)
