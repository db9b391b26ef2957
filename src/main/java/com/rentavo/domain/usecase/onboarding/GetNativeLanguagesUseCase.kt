/*
 * Splits the supported languages into a popular group and all the rest. Popular codes are gathered
 * from the device region's country languages, then the device's preferred languages, then the user
 * config's popular list, and are matched back to the gateway's languages. English is left out of
 * both groups. Each group is ordered by focus order.
 */
package com.rentavo.domain.usecase.onboarding

import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import java.util.Locale
import unnamed.CategorizedLanguages
import unnamed.DataGateway
import unnamed.RegionPreferences
import unnamed.SupportedLanguage

class GetNativeLanguagesUseCase(
    val languageGateway: DataGateway,
    private val preferenceGateway: RegionPreferences,
    private val lookupUseCase: CountryLogoutUseCase,
    private val catalogUseCase: GetUserConfigUseCase
) {
    suspend fun invokeGrouped(): CategorizedLanguages {
        val languages = languageGateway.getLanguages()
        val languageMap = languages.associateBy { it.code }
        val popularCodes = buildPopularCodes(languageMap)
        // The final order comes from focusOrder, not from the source priority used in
        // buildPopularCodes.
        val popularLanguages = popularCodes.mapNotNull { languageMap[it] }.sortedByFocusOrder()
        val popularCodesSet = popularLanguages.map { it.code }.toSet()
        val otherLanguages = languages.filter { it.code !in popularCodesSet && it.code != "en" }.sortedByFocusOrder()
        return CategorizedLanguages(popular = popularLanguages, other = otherLanguages)
    }
    
    // Collects up to six popular codes from the device region, preferred languages and user config, in that order
    private suspend fun buildPopularCodes(
        languageMap: Map<String, SupportedLanguage>
    ): List<String> {
        val codes = mutableListOf<String>()
        
        // Skips English, codes already collected and codes with no supported language, so a code
        // found in several sources is counted once at its earliest position.
        fun addCodesIfAvailable(codesToAdd: List<String>, target: MutableList<String>) {
            codesToAdd.forEach { code ->
                if (code != "en" && code !in target && languageMap.containsKey(code)) {
                    target.add(code)
                }
            }
        }
        
        val deviceRegion = preferenceGateway.regionGateway.getDeviceRegion()
        if (deviceRegion != null) {
            addCodesIfAvailable(lookupUseCase.getCountryLanguages(deviceRegion), codes)
        }
        
        // The device's language tags come comma-joined ("pt-BR,fr-FR"); their language parts are
        // the codes.
        val preferredLanguages = preferenceGateway.regionGateway.getPreferredLanguages()
            ?.split(',')?.map { Locale.forLanguageTag(it).language }.orEmpty()
        addCodesIfAvailable(preferredLanguages, codes)
        
        val userConfig = catalogUseCase(forceRefresh = true)
        addCodesIfAvailable(userConfig.popularLanguages, codes)
        
        // Example: the region gives de and fr, preferences give fr and it, and the config gives
        // es, pt, nl and sv, so codes become de, fr, it, es, pt, nl, nl, sv minus duplicates, and
        // take(6) drops sv.
        return codes.take(6)
    }
    
    /**
     * A null focusOrder maps to Int.MAX_VALUE, so those languages go after every ranked one, and
     * sortedBy is stable, so ties keep their input order.
     */
    private fun List<SupportedLanguage>.sortedByFocusOrder(): List<SupportedLanguage> = sortedBy { it.focusOrder ?: Int.MAX_VALUE }
}
