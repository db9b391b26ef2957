/*
 * Returns a country's languages by lowercased code, or an empty list if unmapped.
 */
package com.rentavo.data.gateway

internal suspend fun CountryLanguageGateway.lookupLanguagesForCountry(
    countryCode: String,
): List<String> {
    return countryLanguageMap[countryCode.lowercase()] ?: emptyList()
}
