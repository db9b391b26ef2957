/*
 * Module-internal result holding a recording flag, an optional SdkConfig and whether the result
 * came from cache.
 */
package unnamed

internal data class RemoteSettingsResult(
    val isRecordingEnabled: Boolean,
    val sdkConfig: SdkConfig?,
    val isFromCache: Boolean,
)
