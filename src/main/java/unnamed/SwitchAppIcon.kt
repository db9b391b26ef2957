package unnamed

import com.rentavo.domain.usecase.LauncherIcon
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl

/**
 * Schedules the launcher icon for the business the learner's plan comes from (settings'
 * subscription business; null for a learner of no business). The switch itself is made when the
 * app goes to the background (`switchScheduledIcon`). The business as the app keeps it names no
 * icon of its own and the manifest declares only the default entry, so every learner is given
 * [LauncherIcon.DEFAULT], which also undoes an alias left enabled before.
 */
suspend fun AppIconSwitcherImpl.switchAppIcon(business: ReplayMeta.BusinessInfo?) {
    LogHolder.logger.debug("Launcher icon for business ${business?.businessId}: ${LauncherIcon.DEFAULT}")
    scheduleIconSwitch(LauncherIcon.DEFAULT)
}
