package com.rentavo.presentation.ui.screens.home

import unnamed.Takeaway

/**
 * A null config returns null without calling takeawayController.
 */
private suspend fun HomeViewModel.loadTakeaway(config: Takeaway?): Takeaway? =
  config?.let { takeawayController.invoke(it) }
