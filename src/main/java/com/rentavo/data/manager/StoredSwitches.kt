package com.rentavo.data.manager

/**
 * Switches kept in the app's preference store: whether the visemes cache capacity is set by hand
 * (null when never set) and whether hands-free mode is on.
 */
data class StoredSwitches(
    val visemesCacheCapacityOverride: Boolean?,
    val isHandsFreeModeEnabled: Boolean,
)
