/*
 * Declares a preferences DataStore on Context and the keys kept in it, grouped as fallback,
 * prepare breadcrumb, interrupt and migration entries. The two MutablePreferences extensions clear
 * the prepare group and the interrupt group separately, so either can be reset inside an edit
 * block without disturbing the other. Neither touches the fallback model set, fallback reason or
 * migrated model set keys.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates the store once for this name and returns that same instance on later
 * accesses, whichever Context is used.
 */
val Context.mlAvatarFallbackDataStore: DataStore<Preferences> by preferencesDataStore(name = "ml_avatar_fallback")

internal object MlAvatarFallbackKeys {
    val fallbackModelSetKey = stringPreferencesKey("fallback_model_set")
    val fallbackReasonKey = stringPreferencesKey("fallback_reason")
    val prepareBreadcrumbKey = stringPreferencesKey("prepare_breadcrumb")
    val prepareWindowIdKey = intPreferencesKey("prepare_window_id")
    val preparePidKey = intPreferencesKey("prepare_pid")
    val prepareStartedAtKey = longPreferencesKey("prepare_started_at")
    val prepareSurfaceKey = stringPreferencesKey("prepare_surface")
    val interruptModelSetKey = stringPreferencesKey("interrupt_model_set")
    val interruptCountKey = intPreferencesKey("interrupt_count")
    val tempFallbackUntilKey = longPreferencesKey("temp_fallback_until")
    val migratedModelSetKey = stringPreferencesKey("migrated_model_set")


    /**
     * Clear the prepare breadcrumb fields.
     * Never touches `interrupt_model_set`, `interrupt_count`, or `temp_fallback_until`.
     */
    fun MutablePreferences.clearPrepareState() {
        remove(prepareBreadcrumbKey)
        remove(prepareWindowIdKey)
        remove(preparePidKey)
        remove(prepareStartedAtKey)
        remove(prepareSurfaceKey)
    }

    // Resets the interrupt model set, interrupt count and temporary fallback deadline together,
    // and leaves the prepare breadcrumb fields in place.
    fun MutablePreferences.clearInterruptState() {
        remove(interruptModelSetKey)
        remove(interruptCountKey)
        remove(tempFallbackUntilKey)
    }
}
