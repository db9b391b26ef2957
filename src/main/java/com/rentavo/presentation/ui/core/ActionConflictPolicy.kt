package com.rentavo.presentation.ui.core

/**
 * What doSingleAction does when an action of the same name is still running: IgnoreNew drops the
 * new call, Relaunch cancels the running one and starts the new one.
 */
enum class ActionConflictPolicy {
    IgnoreNew,
    Relaunch,
}
