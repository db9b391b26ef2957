/*
 * Stores the id under a key built from that id, for example "u1" under "u1_gifted_user_id_key".
 */
package com.rentavo.data.manager

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.storeGiftedUserId(userId: String) = run {
  set(stringPreferencesKey(userId + "_gifted_user_id_key"), userId)
}
