/*
 * Two separate jobs share this class: a cached lookup of a country's languages and fetching an SSO
 * logout URL. Each constructor stores its pair of collaborators in untyped fields, and each method
 * casts them back to the types it needs. A method therefore only works on an instance built with
 * the matching constructor; the other one fails with a ClassCastException.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.gateway.CountryLanguageGateway
import com.rentavo.data.gateway.SsoGateway
import com.rentavo.domain.ConcurrentCacheImpl
import java.util.Locale
import unnamed.LoggerImpl
import unnamed.AuthGateway
import unnamed.CacheMode
import unnamed.CachePolicy

class CountryLogoutUseCase {
    // Each constructor fills these with its own pair of collaborators
    private val gateway: Any
    private val service: Any
    private val logger: LoggerImpl

    constructor(authGateway: AuthGateway, ssoGateway: SsoGateway, logger: LoggerImpl) {
        gateway = authGateway
        service = ssoGateway
        this.logger = logger
    }

    constructor(countryLanguageGateway: CountryLanguageGateway, cache: ConcurrentCacheImpl, logger: LoggerImpl) {
        gateway = countryLanguageGateway
        service = cache
        this.logger = logger
    }

    // Cache country languages map for reuse

    suspend fun getCountryLanguages(countryCode: String): List<String> =
        (service as ConcurrentCacheImpl).getOrFetch<List<String>>(
            "country_languages_" + countryCode.lowercase(Locale.ROOT),
            CachePolicy.DEFAULT,
            CacheMode.DEFAULT,
            null,
        ) {
            // The cache key lowercases the country code with Locale.ROOT, so "DE" and "de" share
            // one entry. The gateway result is cast unchecked to List<String>, and runCatching
            // wraps any throw in a failed Result.
            @Suppress("UNCHECKED_CAST")
            runCatching { (gateway as CountryLanguageGateway).getLanguagesForCountry(countryCode) as List<String> }
        }.getOrElse {
            // Any failure ends up as an empty list, so callers can't tell a failed load from a
            // country with no languages.
            logger.logWarning("Failed loading country language map", it)
            emptyList()
        }

    // ============================================================
    // SSO Logout
    // ============================================================

    suspend fun getSsoLogoutUrl(): String? {
        // If there is no login data or no xToken, this returns null before the SSO gateway is
        // asked.
        val xToken = (gateway as AuthGateway).getLoginData().getOrNull()?.xToken ?: return null
        // A failed URL fetch is logged and also ends as null.
        return (service as SsoGateway).getLogoutUrl(xToken).onFailure { e ->
            logger.logWarning("SSO logout: failed fetching logout url", e)
        }.getOrNull()
    }
}
