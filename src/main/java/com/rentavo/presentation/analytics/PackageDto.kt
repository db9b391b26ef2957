/*
 * Serializable per-package record nested in OfferingDto, which holds the package type as text and
 * the price in micros.
 */
package com.rentavo.presentation.analytics

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class PackageDto(
    val identifier: String,
    val packageType: String,
    val productIdentifier: String,
    val currencyCode: String,
    val priceMicros: Long,
)
