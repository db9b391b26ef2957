/*
 * Supplies two fixed language catalogues to callers running in coroutines: a short list of
 * Language values and a longer list of SupportedLanguage values. Neither list is read from storage
 * or the network. Both are literal tables in the code, rebuilt on every call after switching to
 * Dispatchers.Default. Each entry carries an English label, the label written in that language,
 * and a short code. Every code in the short list also appears in the long one. The two functions
 * share no state and can be called in any order.
 */
package com.rentavo.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ChatConfig
import unnamed.Language
import unnamed.SupportedLanguage

/**
 * Apart from the dispatcher switch, both functions always return the same entries in the same
 * order, so a caller may cache a result without it going stale.
 */
class LanguagesDataSource(private val source: ChatConfig) {

    /**
     * Returns twelve entries in a fixed, non-alphabetical order with English first, and callers
     * receive them in exactly this order, so reordering the literals reorders the result. Chinese
     * is split into "zh" for the Simplified entry and "zh-Hant" for the Traditional one. Code
     * matching must therefore compare whole strings, because comparing only the first two
     * characters would treat the two entries as one.
     */
    suspend fun getAppLanguages(): List<Language> =
        withContext(Dispatchers.Default) {
            // listOf builds a fresh list on each call. It is typed as a read-only List, so callers
            // get no mutating methods through it, and one caller's list is a separate object from
            // another's.
            listOf(
                Language("English", "English", "en"),
                Language("Spanish", "Español", "es"),
                Language("Italian", "Italiano", "it"),
                Language("German", "Deutsch", "de"),
                Language("French", "Français", "fr"),
                Language("Portuguese", "Português", "pt"),
                Language("Japanese", "日本語", "ja"),
                Language("Korean", "한국어", "ko"),
                Language("Arabic", "عربى", "ar"),
                Language("Hebrew", "עִבְרִית", "he"),
                Language("Chinese (Simplified)", "简体字", "zh"),
                Language("Chinese (Traditional)", "繁體字", "zh-Hant"),
            )
        }

    /**
     * Returns the long catalogue sorted by English name, from Afrikaans to Welsh, and each entry
     * has a fourth Boolean argument. That flag is true for only six entries: Arabic, Chinese
     * (Simplified), Hindi, Japanese, Portuguese and Spanish. It is false for English and for
     * Chinese (Traditional), even though both appear in the short list. Codes vary in length:
     * Filipino uses "fil" and Chinese (Traditional) uses "zh-Hant", so a lookup that assumes
     * two-letter codes would miss both.
     */
    suspend fun getLanguages(): List<SupportedLanguage> =
        withContext(Dispatchers.Default) {
            listOf(
                SupportedLanguage("Afrikaans", "Afrikaans", "af", false),
                SupportedLanguage("Albanian", "Shqip", "sq", false),
                SupportedLanguage("Amharic", "አማርኛ", "am", false),
                SupportedLanguage("Arabic", "عربى", "ar", true),
                SupportedLanguage("Armenian", "Հայերեն", "hy", false),
                SupportedLanguage("Azerbaijani", "Azərbaycan", "az", false),
                SupportedLanguage("Bangla", "বাংলা", "bn", false),
                SupportedLanguage("Bosnian", "Bosanski", "bs", false),
                SupportedLanguage("Bulgarian", "Български", "bg", false),
                SupportedLanguage("Burmese", "မြန်မာ", "my", false),
                SupportedLanguage("Catalan", "Català", "ca", false),
                SupportedLanguage("Chinese (Simplified)", "简体字", "zh", true),
                SupportedLanguage("Chinese (Traditional)", "繁體字", "zh-Hant", false),
                SupportedLanguage("Croatian", "Hrvatski", "hr", false),
                SupportedLanguage("Czech", "Čeština", "cs", false),
                SupportedLanguage("Danish", "Dansk", "da", false),
                SupportedLanguage("Dutch", "Nederlands", "nl", false),
                SupportedLanguage("English", "English", "en", false),
                SupportedLanguage("Estonian", "Eesti", "et", false),
                SupportedLanguage("Filipino", "Filipino", "fil", false),
                SupportedLanguage("Finnish", "Suomalainen", "fi", false),
                SupportedLanguage("French", "Français", "fr", false),
                SupportedLanguage("Georgian", "ქართული", "ka", false),
                SupportedLanguage("German", "Deutsch", "de", false),
                SupportedLanguage("Greek", "Ελληνικά", "el", false),
                SupportedLanguage("Gujarati", "ગુજરાતી", "gu", false),
                SupportedLanguage("Haitian Creole", "Kreyòl ayisyen", "ht", false),
                SupportedLanguage("Hebrew", "עִבְרִית", "he", false),
                SupportedLanguage("Hindi", "हिन्दी", "hi", true),
                SupportedLanguage("Hungarian", "Magyar", "hu", false),
                SupportedLanguage("Icelandic", "Íslenska", "is", false),
                SupportedLanguage("Indonesian", "Bahasa Indonesia", "id", false),
                SupportedLanguage("Irish", "Gaeilge", "ga", false),
                SupportedLanguage("Italian", "Italiano", "it", false),
                SupportedLanguage("Japanese", "日本語", "ja", true),
                SupportedLanguage("Kannada", "ಕನ್ನಡ", "kn", false),
                SupportedLanguage("Kazakh", "Қазақ", "kk", false),
                SupportedLanguage("Khmer", "ខ្មែរ", "km", false),
                SupportedLanguage("Korean", "한국어", "ko", false),
                SupportedLanguage("Kurdish", "Kurdî", "ku", false),
                SupportedLanguage("Kyrgyz", "Кыргызча", "ky", false),
                SupportedLanguage("Lao", "ລາວ", "lo", false),
                SupportedLanguage("Latvian", "Latviešu", "lv", false),
                SupportedLanguage("Lithuanian", "Lietuvių", "lt", false),
                SupportedLanguage("Macedonian", "Македонски", "mk", false),
                SupportedLanguage("Malagasy", "Malagasy", "mg", false),
                SupportedLanguage("Malay", "Bahasa Melayu", "ms", false),
                SupportedLanguage("Malayalam", "മലയാളം", "ml", false),
                SupportedLanguage("Maltese", "Malti", "mt", false),
                SupportedLanguage("Maori", "Māori", "mi", false),
                SupportedLanguage("Marathi", "मराठी", "mr", false),
                SupportedLanguage("Mongolian", "Монгол", "mn", false),
                SupportedLanguage("Nepali", "नेपाली", "ne", false),
                SupportedLanguage("Norwegian", "Norsk", "no", false),
                SupportedLanguage("Odia", "\u0b13\u0b21\u0b3f\u0b06", "or", false),
                SupportedLanguage("Pashto", "پښتو", "ps", false),
                SupportedLanguage("Persian", "فارسی", "fa", false),
                SupportedLanguage("Polish", "Polskie", "pl", false),
                SupportedLanguage("Portuguese", "Português", "pt", true),
                SupportedLanguage("Punjabi", "ਪੰਜਾਬੀ", "pa", false),
                SupportedLanguage("Romanian", "Română", "ro", false),
                SupportedLanguage("Russian", "Русский", "ru", false),
                SupportedLanguage("Samoan", "Saina", "sm", false),
                SupportedLanguage("Serbian", "Српски", "sr", false),
                SupportedLanguage("Slovak", "Slovenský", "sk", false),
                SupportedLanguage("Slovenian", "Slovenščina", "sl", false),
                SupportedLanguage("Spanish", "Español", "es", true),
                SupportedLanguage("Swahili", "Swahili", "sw", false),
                SupportedLanguage("Swedish", "Svenska", "sv", false),
                SupportedLanguage("Tamil", "தமிழ்", "ta", false),
                SupportedLanguage("Tatar", "Татар", "tt", false),
                SupportedLanguage("Telugu", "తెలుగు", "te", false),
                SupportedLanguage("Thai", "ไทย", "th", false),
                SupportedLanguage("Turkish", "Türkçe", "tr", false),
                SupportedLanguage("Turkmen", "Türkmen", "tk", false),
                SupportedLanguage("Ukrainian", "Українська", "uk", false),
                SupportedLanguage("Urdu", "اردو", "ur", false),
                SupportedLanguage("Uyghur", "\u0626\u06c7\u064a\u063a\u06c7\u0631", "ug", false),
                SupportedLanguage("Uzbek", "O'zbek", "uz", false),
                SupportedLanguage("Vietnamese", "Tiếng Việt", "vi", false),
                SupportedLanguage("Welsh", "Cymraeg", "cy", false),
            )
        }
}
