package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One language's entry of the stored app text's `paywallMetadata` (a JSON object kept as its text,
 * MetaResponse.toAppText), as the trial paywall's content reads it
 * (GetTrialScreenUiStateUseCaseObserveLambda: `paywall.video`).
 */
@Serializable
internal data class PaywallMetadataDto(val paywall: Paywall? = null) {
    /** The paywall's versions; the trial screen shows the video one. */
    @Serializable
    internal data class Paywall(val video: VideoVersionDto? = null)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The entry decoded; text that is no such object throws. */
        fun decode(text: String): PaywallMetadataDto = json.decodeFromString(serializer(), text)
    }
}
