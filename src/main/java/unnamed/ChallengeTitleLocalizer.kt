package unnamed

import com.rentavo.domain.usecase.lesson.RolePlay

/**
 * Picks a lesson challenge's title for the learner: the variant written for the role-play gender
 * in the language asked for (the lesson challenges view model localizes through it).
 */
class ChallengeTitleLocalizer {
    /** The title in [languageCode], or else in the app's [locale]; `{name}` becomes the tutor's name. */
    fun localize(
        lesson: LessonChallenge,
        gender: RolePlay.GenderType,
        locale: String,
        languageCode: String?,
    ): String = lesson.localizedTitle(gender, languageCode ?: locale, null)

    private fun LessonChallenge.localizedTitle(genderType: RolePlay.GenderType, languageCode: String, appName: String?): String {
        val map = when (genderType) {
            RolePlay.GenderType.Male -> maleVariants
            RolePlay.GenderType.Female -> femaleVariants
        }

        val underscoredCode = languageCode.replace('-', '_')
        val baseLanguage = languageCode.substringBefore('-').substringBefore('_')
        // Lookup order: exact code, underscored code, Chinese fallback, base language, English
        val supportedLanguages = buildList {
            add(languageCode)
            if (underscoredCode != languageCode) {
                add(underscoredCode)
            }
            if (languageCode == "zh") {
                add("zh_Hans")
            }
            // "pt-BR" tries "pt-BR", "pt_BR", "pt", "en"; "zh" tries "zh", "zh_Hans", "en"
            // without repeating "zh".
            if (baseLanguage != languageCode && baseLanguage != underscoredCode) {
                add(baseLanguage)
            }
            add("en")
        }

        // When no candidate key is in the map, the title as sent is used.
        val text = supportedLanguages.firstNotNullOfOrNull(map::get) ?: title
        // A null or blank appName falls back to the default name.
        val name = appName?.takeUnless { it.isBlank() } ?: "Nova"
        return text.replace("{name}", name)
    }
}
