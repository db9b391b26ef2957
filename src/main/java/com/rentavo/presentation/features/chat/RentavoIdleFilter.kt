/*
 * Returns the negation of its flag: true exactly when the input is false.
 */
package com.rentavo.presentation.features.chat

internal class RentavoIdleFilter {
    suspend operator fun invoke(isIdle: Boolean): Boolean = !isIdle
}
