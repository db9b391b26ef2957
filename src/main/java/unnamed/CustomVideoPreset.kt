/*
 * Bundles capture and encoding settings into one VideoPresetSpec value.
 */
package unnamed

data class CustomVideoPreset(
    override val capture: CaptureSettings,
    override val encoding: EncodingSettings
) : VideoPresetSpec
