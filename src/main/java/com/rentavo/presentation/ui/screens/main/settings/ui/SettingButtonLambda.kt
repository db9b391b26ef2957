/*
 * Captures SettingButtonUI's owner, setting item and changed mask so the row can be composed again
 * from just a Composer.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.runtime.Composer
import com.rentavo.presentation.ui.screens.main.settings.SettingsActions
import composeruntime.ComposeSupport
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import settingsmodel.SettingItem

internal class SettingButtonLambda(private val owner: SettingsActions, private val setting: SettingItem, private val changed: Int)
    : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The incoming changed argument is ignored. The captured mask is passed with bit 0 set, so
        // 4 becomes 5.
        SettingButtonUI(owner, setting, composer, ComposeSupport.updateChangedFlags(this.changed or 1))
        return UnitResult.INSTANCE
    }

}
