package unnamed

import kotlinx.serialization.Serializable

/** Answer of the device registration call. */
@Serializable
class DeviceRegistrationResponse
