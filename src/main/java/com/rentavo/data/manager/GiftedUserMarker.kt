/*
 * Marks a user in preferences by storing their id under a key built from that id.
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.markFreeLessonsGifted(userId: String) {
    // Repeat calls for one id overwrite the same entry.
    this[stringPreferencesKey("${userId}_gifted_user_id_key")] = userId
}
