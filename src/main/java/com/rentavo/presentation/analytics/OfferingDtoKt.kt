/*
 * Turns a RevenueCat Offering into a JSON tree by copying it into OfferingDto and PackageDto, then
 * encoding with the Json instance from RequestFactory. Values the DTOs cannot hold directly become
 * strings through toString, while absent optional values stay null. Because it is a suspend
 * function, it can only be called from a coroutine.
 */
@file:JvmName("OfferingDtoKt")

package com.rentavo.presentation.analytics

import com.revenuecat.purchases.Offering
import json.RequestFactory
import kotlinx.serialization.json.JsonElement

public suspend fun Offering.encodeToJsonElement(): JsonElement {
    val json = RequestFactory.json()
    // Metadata values of any type become text, so 3 becomes "3". Prices stay in micros, so 4.99 is
    // stored as 4990000.
    val dto =
        OfferingDto(
            identifier = identifier,
            serverDescription = serverDescription,
            metadata = metadata.mapValues { it.value.toString() },
            availablePackages =
                availablePackages.map { pkg ->
                    PackageDto(
                        identifier = pkg.identifier,
                        packageType = pkg.packageType.identifier.toString(),
                        productIdentifier = pkg.product.id,
                        currencyCode = pkg.product.price.currencyCode,
                        priceMicros = pkg.product.price.amountMicros,
                    )
                },
            hasPaywall = hasPaywall,
            webCheckoutUrl = webCheckoutURL?.toString(),
            paywall = paywall?.toString(),
            paywallComponents = paywallComponents?.toString(),
        )
    // Passing the generated serializer explicitly makes the JSON keys match the OfferingDto
    // property names.
    return json.encodeToJsonElement(OfferingDto.serializer(), dto)
}
