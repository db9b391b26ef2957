/*
 * Encodes an Offering to a JsonElement on the Default dispatcher instead of the caller's context.
 */
package com.rentavo.presentation.revenue

import com.revenuecat.purchases.Offering
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

internal suspend fun Offering.encodeToJsonElement(): JsonElement = withContext(Dispatchers.Default) {
    encodeOfferingToJsonElement()
}
