/*
 * Serializable flat record of one package, filled from an offering's packages when the offering is
 * encoded to JSON.
 */
package com.rentavo.presentation.revenue

import kotlinx.serialization.Serializable

/**
 * priceMicros holds the price amount in micros, taken as is and not scaled to whole units.
 */
@Serializable
data class PackageDto(
    val identifier: String,
    val packageType: String,
    val productIdentifier: String,
    val currencyCode: String,
    val priceMicros: Long
)
