/*
 * Builds the native-language picker list, picks the language to scroll to, and turns a chosen
 * language into a LanguageChange. loadLanguages takes one of two paths set by the smart-list
 * feature toggle. Either way, it then looks up the user's current native code from
 * AppLanguagesManager in a flat language list. buildLanguageChangeOrNull checks the same manager
 * before it runs the caller's update block. The static filterLanguages works on the item list that
 * loadLanguages produces, so search keeps section headers and other items in order.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.app.R
import com.rentavo.domain.feature_toggles.ISmartLanguageListFeature
import com.rentavo.domain.usecase.onboarding.GetNativeLanguagesUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import javax.inject.Inject
import unnamed.HeaderItem
import unnamed.OnboardingListItem
import unnamed.LanguageChange
import unnamed.Language
import unnamed.LanguageLessonItem
import unnamed.LanguageSectionHeader
import unnamed.LanguagesState
import unnamed.OnboardingItemState
import unnamed.SupportedLanguage
import unnamed.LoggedInSettings
import unnamed.toLanguageLessonItem

class NativeLanguageDelegate @Inject constructor(
    private val appLanguageViewModel: AppLanguagesManager,
    private val loggedInSettings: LoggedInSettings,
    private val nativeLanguagesUseCase: GetNativeLanguagesUseCase,
    private val featureToggles: ISmartLanguageListFeature
) {
    /**
     * Both branches start with the title HeaderItem and add the subtitle item only when
     * forceRefresh is true. The third Triple value becomes enableBackButton, so it is true on the
     * toggled path and false otherwise.
     */
    suspend fun loadLanguages(forceRefresh: Boolean): LanguagesState {
        val (languages, languagesFlat, isFromCache) = if (featureToggles.isEnabled()) {
            // With the toggle on, a section header appears only for a non-empty group. The flat
            // list used for the scroll lookup is popular followed by other.
            val grouped = nativeLanguagesUseCase.invokeGrouped()
            val context = loggedInSettings.context
            val groupedLanguages = buildList<OnboardingListItem> {
                add(HeaderItem(R.string.onboarding_language_title))
                if (forceRefresh) {
                    add(OnboardingItemState(R.string.str_native_lang_subtitle))
                }
                if (grouped.popular.isNotEmpty()) {
                    add(LanguageSectionHeader(context.getString(R.string.str_popular)!!))
                    addAll(grouped.popular.map { it.toLanguageLessonItem() })
                }
                if (grouped.other.isNotEmpty()) {
                    add(LanguageSectionHeader(context.getString(R.string.str_all_languages)!!))
                    addAll(grouped.other.map { it.toLanguageLessonItem() })
                }
            }
            val languagesFlat = grouped.popular + grouped.other
            Triple(groupedLanguages, languagesFlat, true)
        } else {
            // With the toggle off, both headers are always added. Popular holds the languages with
            // isPopular set, and All repeats every language, so a popular language appears twice.
            val languages = nativeLanguagesUseCase.languageGateway.getLanguages()
            val languagesContext = languages.map { it.toLanguageLessonItem() }
            val languagesFlat = languages.filter { it.isPopular }
            val languagesContextFlat = languagesFlat.map { it.toLanguageLessonItem() }
            val languagesFlatList = buildList<OnboardingListItem> {
                add(HeaderItem(R.string.onboarding_language_title))
                if (forceRefresh) {
                    add(OnboardingItemState(R.string.str_native_lang_subtitle))
                }
                add(LanguageSectionHeader(loggedInSettings.context.getString(R.string.str_popular)!!))
                addAll(languagesContextFlat)
                add(LanguageSectionHeader(loggedInSettings.context.getString(R.string.str_all_languages)!!))
                addAll(languagesContext)
            }
            Triple(languagesFlatList, languages, false)
        }
        val currentNativeCode = appLanguageViewModel.userNativeLanguageCode() ?: ""
        // firstOrNull takes the first language whose code matches and gives null, meaning no
        // scroll target, when none does.
        val scrollToLanguage =
            languagesFlat.firstOrNull { it.code == currentNativeCode }?.toLanguageLessonItem()

        return LanguagesState(languages, scrollToLanguage, enableBackButton = isFromCache)
    }

    suspend fun buildLanguageChangeOrNull(
        language: SupportedLanguage,
        block: suspend () -> Language
    ): LanguageChange? {
        // block runs only for codes that AppLanguagesManager accepts as app languages, and a
        // change is returned only when block's result has a different code. Example: picking de
        // while block returns a Language with code en gives native de and app en, but a block
        // returning de gives null.
        if (appLanguageViewModel.isSupportedAppLanguage(language.code)) {
            val updatedLanguage = block()
            if (language.code != updatedLanguage.code) {
                return LanguageChange(
                    nativeLanguage = Language(language.name, language.nativeName, language.code),
                    appLanguage = updatedLanguage
                )
            }
        }
        return null
    }

    companion object {
        // Section headers are kept only when at least one language below them matches the query.
        @JvmStatic
        fun filterLanguages(query: String, languages: List<OnboardingListItem>): List<OnboardingListItem> {
            val lowerCaseQuery = query.trim().lowercase()
            // A blank or whitespace-only query returns the input list itself, unfiltered.
            if (lowerCaseQuery.isEmpty()) return languages

            val filtered = mutableListOf<OnboardingListItem>()
            var currentHeader: OnboardingListItem? = null
            var isHeaderAdded = false

            // Example: [title, Popular, Spanish, All, English, Spanish] with query "span" gives
            // [title, Popular, Spanish, All, Spanish], and English is dropped.
            for (item in languages) {
                if (item is LanguageSectionHeader) {
                    currentHeader = item
                    isHeaderAdded = false
                } else if (item is LanguageLessonItem) {
                    val language = item.language
                    val matches =
                        language.name.lowercase().contains(lowerCaseQuery) ||
                                language.nativeName.lowercase().contains(lowerCaseQuery)

                    if (matches) {
                        if (!isHeaderAdded && currentHeader != null) {
                            filtered.add(currentHeader)
                            isHeaderAdded = true
                        }
                        filtered.add(item)
                    }
                } else {
                    // Items that are neither section headers nor language rows, such as the title
                    // and subtitle, are kept for any query.
                    filtered.add(item)
                }
            }

            return filtered
        }
    }
}
