/*
 * Collects whichever of the three Boolean filter flags are true into a filter set. It wraps that
 * set in a FilterSelection and passes it to the callback currently held in onFilterChange.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState
import model.DefaultFilter
import model.DisabledFilter
import model.EnabledFilter
import xo.FilterSelection
import util.FilterSetFactory

internal suspend fun ffScreenFilterEffect(
  onFilterChange: MutableState<(FilterSelection) -> Unit>,
  defaultFilter: MutableState<Boolean>,
  enabledFilter: MutableState<Boolean>,
  disabledFilter: MutableState<Boolean>,
) {
  onFilterChange.value(
    FilterSelection(
      FilterSetFactory.create(
        listOfNotNull(
          DefaultFilter.takeIf { defaultFilter.value },
          EnabledFilter.takeIf { enabledFilter.value },
          DisabledFilter.takeIf { disabledFilter.value },
        )
      ),
    )
  )
}
