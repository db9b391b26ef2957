/*
 * Switches the launcher icon by enabling the activity alias named by a LauncherIcon's kind and
 * disabling every other alias through PackageManager. The current icon is read back from the
 * component enabled states. A switch can run at once with doSwitch, or be deferred:
 * scheduleIconSwitch stores the wanted alias in AppDataStore and switchScheduledIcon later applies
 * it. Both deferred paths lock the same mutex, so a stored request cannot change while it is being
 * applied.
 */
package com.rentavo.presentation.app_icon_switch

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.LauncherIcon
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.LogHolder

private const val COMPONENT_ENABLED_STATE_ENABLED = PackageManager.COMPONENT_ENABLED_STATE_ENABLED
private const val COMPONENT_ENABLED_STATE_DISABLED = PackageManager.COMPONENT_ENABLED_STATE_DISABLED

class AppIconSwitcherImpl(
    private val context: Context,
    private val iconPreferences: AppDataStore,
) {
    private val switchMutex = Mutex()

    fun currentIcon(): LauncherIcon {
        val packageManager = context.packageManager
        // Entries are checked in declaration order, so if two aliases are enabled the earlier one
        // wins. An alias whose state was never set reports COMPONENT_ENABLED_STATE_DEFAULT rather
        // than ENABLED, so it is not matched; with no match the result is DEFAULT.
        return LauncherIcon.entries.firstOrNull { icon ->
            val componentName = ComponentName(context.packageName, icon.kind)
            packageManager.getComponentEnabledSetting(componentName) == COMPONENT_ENABLED_STATE_ENABLED
        } ?: LauncherIcon.DEFAULT
    }

    // Failures become a failed Result, but cancellation of the caller is still propagated.
    suspend fun doSwitch(icon: LauncherIcon): Result<Unit> = try {
        withContext(Dispatchers.IO) {
            val current = currentIcon()
            if (current == icon) return@withContext

            LogHolder.logger.debug("Switching icon to $icon")
            // The target is enabled before the others are disabled, so at no point are all aliases
            // disabled.
            setIconEnabled(icon, true)
            LauncherIcon.entries.filter { it != icon }.forEach { entry ->
                setIconEnabled(entry, false)
            }

            // Reading the state back confirms the change; a mismatch throws through error() and
            // becomes a failed Result below.
            val enabledIcon = currentIcon()
            if (enabledIcon == icon) {
                LogHolder.logger.info("Successfully switched to $icon")
            } else {
                LogHolder.logger.error("Icon switch failed. Expected $icon, got $enabledIcon")
                error("Icon switch failed")
            }
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    suspend fun scheduleIconSwitch(icon: LauncherIcon) {
        switchMutex.withLock {
            // If the icon is already showing, any pending request is cleared instead of storing a
            // redundant one.
            if (currentIcon() != icon) {
                iconPreferences.setExpectedActivityAlias(icon.kind)
            } else {
                iconPreferences.setExpectedActivityAlias(null)
            }
        }
    }

    fun setIconEnabled(icon: LauncherIcon, enabled: Boolean) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, icon.kind),
            if (enabled) COMPONENT_ENABLED_STATE_ENABLED else COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )

        val enableDisable = if (enabled) "enabled" else "disabled"
        LogHolder.logger.debug("Set $icon to $enableDisable")
    }

    suspend fun switchScheduledIcon() {
        switchMutex.withLock {
            withContext(Dispatchers.IO) {
                val expectedActivityAlias = iconPreferences.getExpectedActivityAlias() ?: return@withContext
                // A stored alias that matches no entry falls back to DEFAULT.
                val expectedIcon = LauncherIcon.entries.firstOrNull { it.kind == expectedActivityAlias } ?: LauncherIcon.DEFAULT

                if (expectedIcon == currentIcon()) {
                    iconPreferences.setExpectedActivityAlias(null)
                    return@withContext
                }

                val result = doSwitch(icon = expectedIcon)
                // On failure the stored alias is kept, so a later call retries the switch.
                if (result.isSuccess) {
                    iconPreferences.setExpectedActivityAlias(null)
                }
            }
        }
    }
}
