package com.rentavo.presentation.ui.screens.home

import unnamed.Takeaway

/**
 * A null config returns null without calling transcribeTakeawayUseCase.
 */
private suspend fun HomeViewModel.loadTakeaway(config: Takeaway?): Takeaway? =
  config?.let { transcribeTakeawayUseCase.invoke(it) }
