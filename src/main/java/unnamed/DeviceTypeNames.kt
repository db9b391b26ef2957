package unnamed

object DeviceTypeNames {
    /** An input device type (AudioDeviceInfo.TYPE_*) as the diagnostics print it. */
    @JvmStatic
    fun describe(type: Int): String = "type_$type"
}
