// Stands in for two members of a newer Mixpanel client than the registry serves (7.3.1 is its
// newest), read by the session replay start: the user id and the device id provider. Built on the
// served client: the user id is the one given to identify() (null before it), the device id the
// anonymous id the client made for this install.
package com.mixpanel.android.mpmetrics

val MixpanelAPI.userId: String?
    get() = getUserId()

val MixpanelAPI.deviceIdProvider: DeviceIdProvider
    get() = DeviceIdProvider { anonymousId }

fun interface DeviceIdProvider {
    fun getDeviceId(): String
}
