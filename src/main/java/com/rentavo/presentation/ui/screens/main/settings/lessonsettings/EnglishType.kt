package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

/** The English the tutor speaks; [id] is the dialect the backend stores (Dialect's ids). */
enum class EnglishType(val id: String) {
    American("american"),
    British("british"),
    ;

    companion object {
        /** The type stored under [name], matched on its id or its name in any case; null when unknown. */
        fun findEnglishTypeByName(name: String?): EnglishType? =
            entries.firstOrNull { it.id.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
