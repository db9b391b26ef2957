package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

import com.rentavo.app.R

/**
 * The English the tutor speaks; [id] is the dialect the backend stores (Dialect's ids), [titleRes]
 * and [iconRes] the title and icon the English type screen shows.
 */
enum class EnglishType(val id: String, val titleRes: Int, val iconRes: Int) {
    American("american", R.string.str_english_type_american, R.drawable.ic_english_type_american),
    British("british", R.string.str_english_type_british, R.drawable.ic_english_type_british),
    ;

    companion object {
        /** The type stored under [name], matched on its id or its name in any case; null when unknown. */
        fun findEnglishTypeByName(name: String?): EnglishType? =
            entries.firstOrNull { it.id.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
