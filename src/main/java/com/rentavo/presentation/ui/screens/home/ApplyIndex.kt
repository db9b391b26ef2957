/*
 * Null passes through; otherwise copies with caroselIndex set to index, or 0 when null.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.Takeaway

private fun Takeaway?.applyIndex(index: Int?): Takeaway? =
  this?.copy(caroselIndex = index ?: 0)
