package com.rentavo.data.gateway

internal suspend fun CountryLanguageGateway.lookupLanguagesForCountry(
    countryCode: String,
): List<String> {
    val map = countryLanguageMap
    // Codes are lowercased before lookup; unknown countries give an empty list.
    return map[countryCode.lowercase()] ?: emptyList()
}
