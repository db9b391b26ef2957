/*
 * Error returned when a blank offering id stops an offerings lookup.
 */
package com.rentavo.presentation.revenue

import unnamed.AppError

data class EmptyOfferingId(
    val errorMessage: String = "Offering id is blank",
    val t: Throwable? = null,
) : Exception(errorMessage, t), AppError
