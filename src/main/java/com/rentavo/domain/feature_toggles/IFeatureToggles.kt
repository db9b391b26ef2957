package com.rentavo.domain.feature_toggles

import com.rentavo.domain.entities.ChatInfrastructure
import kotlin.time.Duration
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
