package unnamed

import com.rentavo.data.gateway.DeviceRegionGatewayImpl

/** Where the device's region and preferred languages come from, for the native-language list. */
class RegionPreferences(val regionGateway: DeviceRegionGatewayImpl)
