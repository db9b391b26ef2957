package com.rentavo.presentation.revenue

import com.revenuecat.purchases.Offering
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
data class OfferingDto(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, String>,
    val availablePackages: List<PackageDto>,
    val hasPaywall: Boolean,
    val webCheckoutUrl: String?,
    val paywall: String?,
    val paywallComponents: String?
)

/**
 * Mapping and encoding run on Dispatchers.Default, so main-thread callers are not blocked.
 */
internal suspend fun encodeToJsonElement(offering: Offering): JsonElement = withContext(Dispatchers.Default) {
    val json = Json
    val identifier: String = offering.identifier
    val serverDescription: String = offering.serverDescription
    // Metadata values are flattened to their string form.
    val metadataConverted: Map<String, String> = offering.metadata.mapValues { entry -> entry.value.toString() }

    /**
     * Each package keeps only its identifiers and price. The price stays in micros, so 4.99
     * arrives as 4990000.
     */
    val availablePackagesDto: List<PackageDto> = offering.availablePackages.map { p ->
        PackageDto(
            p.identifier,
            p.packageType.identifier.toString(),
            p.product.id,
            p.product.price.currencyCode,
            p.product.price.amountMicros
        )
    }
    // The SDK served here (8.10.0) has no hasPaywall, web checkout URL or paywall components on
    // an offering: a paywall is there when its data is, and the other two stay null.
    val hasPaywall: Boolean = offering.paywall != null
    /**
     * Safe calls keep absent values as JSON null rather than the string "null".
     */
    val webCheckoutUrl: String? = null
    val paywall: String? = offering.paywall?.toString()
    val paywallComponents: String? = null

    val dto: OfferingDto = OfferingDto(
        identifier,
        serverDescription,
        metadataConverted,
        availablePackagesDto,
        hasPaywall,
        webCheckoutUrl,
        paywall,
        paywallComponents
    )
    /**
     * The generated OfferingDto serializer is used, so JSON keys match the property names.
     */
    json.encodeToJsonElement(OfferingDto.serializer(), dto)
}

/** The offering as the paywall's shown event reports it (`paywall_configs`). */
suspend fun Offering.toConfigJson(): JsonObject = encodeToJsonElement(this).jsonObject
