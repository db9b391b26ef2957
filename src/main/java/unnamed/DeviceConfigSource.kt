package unnamed

/**
 * Where the device's remote configuration comes from.
 */
interface DeviceConfigSource {
    suspend fun fetchDeviceRemoteConfig(): Result<DeviceRemoteConfig>
}
