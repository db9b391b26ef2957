/*
 * Serializable copy of an offering that nests PackageDto entries and keeps paywall data as
 * nullable text.
 */
package com.rentavo.presentation.analytics

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class OfferingDto(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, String>,
    val availablePackages: List<PackageDto>,
    val hasPaywall: Boolean,
    val webCheckoutUrl: String?,
    val paywall: String?,
    val paywallComponents: String?,
)
