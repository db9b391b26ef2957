/*
 * Saves the gifted user id by running storeGiftedUserId inside one DataStore edit.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

private suspend fun DataStore<Preferences>.editFreeLessonsGifted(userId: String) {
  edit { it.storeGiftedUserId(userId) }
}
