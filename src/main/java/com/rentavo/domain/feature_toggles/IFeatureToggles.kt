package com.rentavo.domain.feature_toggles

import com.rentavo.domain.entities.ChatInfrastructure
import kotlin.time.Duration
import unnamed.ByteSize
import unnamed.FileLoggerConfig

/** Whether the app observes the auth state. */
interface IAuthStateObservingFeature {
    suspend fun isEnabled(): Boolean
}

/** The base URL of the backend. */
interface IBaseEndpointFeature {
    suspend fun getBaseUrl(): String?
}

/** Debug routing of the chat coachmarks. */
interface IChatCoachmarkDebugRoutingFeature {
    suspend fun isEnabled(): Boolean
}

/** The sign-in flow for existing users. */
interface IExistingUserLoginFeature {
    suspend fun isEnabled(): Boolean
}

/** Logging to a file, and how far back the file reaches. */
interface IFileLoggerFeature {
    suspend fun logsWindowDuration(): Duration

    suspend fun fileLoggerConfig(): FileLoggerConfig

    suspend fun isEnabled(): Boolean
}

/** Sending events to the gRPC events service. */
interface IGrpcEventsProcessingFeature {
    suspend fun isEnabled(): Boolean
}

/** Single sign-on. */
interface ISSOLoginFeature {
    suspend fun isEnabled(): Boolean
}

/** The ML avatar, and the mode its selection runs in. */
interface IMlAvatarFeature {
    suspend fun isEnabled(): Boolean

    suspend fun mode(): Mode

    enum class Mode {
        Normal,
        RelaxedCapabilityGate,
        DebugEngineFailure,
        DebugMlSmoke,
    }
}

/** Which transport the chat runs over. */
interface IChatInfrastructureFeature {
    suspend fun getChatInfrastructure(): ChatInfrastructure
}

interface IMarketingConsentFeature {
    suspend fun isEnabled(): Boolean
}

interface IParentalConsentFeature {
    suspend fun isEnabled(): Boolean
}

interface IPhraseVocabularyFeature {
    suspend fun isEnabled(): Boolean
}

interface IRentavoPersonalizationFeature {
    suspend fun isEnabled(): Boolean
}

interface IResumeChatNewImplFeature {
    suspend fun isEnabled(): Boolean
}

interface ISmartLanguageListFeature {
    suspend fun isEnabled(): Boolean
}

interface IUnlimitedLessonResetFeature {
    suspend fun isEnabled(): Boolean
}

interface ILessonGoalsFeature {
    suspend fun isEnabled(): Boolean
}

interface ILessonResetFeature {
    suspend fun isEnabled(): Boolean
}

interface ILessonSoundEffectsFeature {
    suspend fun isEnabled(): Boolean
}

/**
 * How the microphone recording detects speech and silence (FeatureToggleImpl answers it from the
 * user config; the recording settings ask it).
 */
interface IAudioRecordingFeature {
    suspend fun getSpeechDebounce(): Duration

    suspend fun getSilenceThreshold(): Duration

    /** The volume under which input counts as silence, 0 to 100. */
    suspend fun getVolumeSilenceThreshold(): Int

    suspend fun getVadEngineImplementation(): VadEngineImplementation

    suspend fun getEnergyBasedVadMinRmsThreshold(): Int

    suspend fun getMinRecordingSizeBytes(): ByteSize

    suspend fun isRealtimeLeadingSilenceTrimEnabled(): Boolean

    suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration

    suspend fun isBluetoothMicAutoRoutingEnabled(): Boolean

    /** Which voice-activity detector the recording uses. */
    enum class VadEngineImplementation { DEFAULT, SILERO, ENERGY_BASED, STUB }
}
