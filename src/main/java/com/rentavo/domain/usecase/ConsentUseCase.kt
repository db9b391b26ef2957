/*
 * Forwards parental and marketing consent changes to the injected gateway, which must be a
 * LanguageGateway at runtime or each call throws ClassCastException.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.gateway.LanguageGateway
import unnamed.DataGateway

class ConsentUseCase(private val consentGateway: DataGateway) {
    suspend fun submitParentalConsent(parentEmail: String, childName: String, optIn: Boolean) =
        (consentGateway as LanguageGateway).submitParentalConsent(parentEmail, childName, optIn)

    suspend fun updateMarketingConsent(optIn: Boolean) =
        (consentGateway as LanguageGateway).updateMarketingConsent(optIn)
}
