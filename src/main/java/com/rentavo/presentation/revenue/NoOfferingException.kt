/*
 * Error for an offering id with no match; its default message includes that id.
 */
package com.rentavo.presentation.revenue

import unnamed.AppError

data class NoOfferingException(
    val offeringId: String,
    override val message: String = "There is no offering with id $offeringId."
) : Exception(message), AppError
