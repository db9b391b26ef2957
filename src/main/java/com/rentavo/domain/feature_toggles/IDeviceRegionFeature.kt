package com.rentavo.domain.feature_toggles

/**
 * The device-region toggle: when it is on, the region comes from its override instead of the
 * phone's network (FeatureToggleImpl answers it; DeviceRegionGatewayImpl asks it).
 */
interface IDeviceRegionFeature {
    suspend fun isEnabled(): Boolean

    suspend fun getRegionOverride(): String?
}
