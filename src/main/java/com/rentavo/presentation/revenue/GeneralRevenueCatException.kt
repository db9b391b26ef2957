/*
 * Generic app error wrapping a caller-supplied message and an optional cause.
 */
package com.rentavo.presentation.revenue

import unnamed.AppError

data class GeneralRevenueCatException(
    val errorMessage: String,
    val t: Throwable? = null,
) : Exception(errorMessage, t), AppError
