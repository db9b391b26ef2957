/*
 * Converts DeviceRemoteConfig to and from a twelve-element structure in which every field is
 * optional. Deserialize seeds each local with a default, overwrites only the indices the decoder
 * reports, and then builds the object. Serialize writes an element only when it differs from that
 * same default or when the format asks for defaults. The seeds in deserialize and the comparisons
 * in serialize must therefore agree, or a skipped field would come back with a different value.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeviceRemoteConfigSerializer : GeneratedSerializer<DeviceRemoteConfig> {
    /**
     * The order of these elements fixes the indices 0 to 11 that childSerializers, deserialize and
     * serialize all use, so inserting or reordering an entry means shifting all three together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.DeviceRemoteConfig", this, 12).apply {
            addElement("enableNoTrialPaywall", isOptional = true)
            addElement("minSupportedAppVersion", isOptional = true)
            addElement("screenRecordingConfig", isOptional = true)
            addElement("fileLoggerConfig", isOptional = true)
            addElement("enableEventsProcessing", isOptional = true)
            addElement("enableAuthStateObserving", isOptional = true)
            addElement("ssoLoginEnabled", isOptional = true)
            addElement("enableExistingUserLoginFlow", isOptional = true)
            addElement("heartbeatInterval", isOptional = true)
            addElement("supportMenuMetadata", isOptional = true)
            addElement("isMlAvatarEnabled", isOptional = true)
            addElement("onboardingVoiceLeadingSilence", isOptional = true)
        }

    /**
     * The entry at index 9 is not built here but taken from DeviceRemoteConfig.childSerializers,
     * the same entry deserialize and serialize use for supportMenuMetadata.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            String.serializer(),
            ScreenRecordingConfig.serializer(),
            FileLoggerConfig.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Duration.serializer(),
            DeviceRemoteConfig.childSerializers[9].value,
            Boolean.serializer(),
            Duration.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): DeviceRemoteConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val typeParameterSerializers = DeviceRemoteConfig.childSerializers
        // Each seed below is the value kept when its key is absent from the input. For example, an
        // input without enableNoTrialPaywall yields true, while the other booleans fall back to
        // false.
        var enableNoTrialPaywall: Boolean = true
        var minSupportedAppVersion: String = ""
        var screenRecordingConfig: ScreenRecordingConfig = ScreenRecordingConfig()
        var fileLoggerConfig: FileLoggerConfig = FileLoggerConfig()
        var enableEventsProcessing: Boolean = false
        var enableAuthStateObserving: Boolean = false
        var ssoLoginEnabled: Boolean = false
        var enableExistingUserLoginFlow: Boolean = false
        var heartbeatInterval: Duration = DEFAULT_HEARTBEAT_INTERVAL
        var supportMenuMetadata: Map<String, Map<String, String>> = DEFAULT_SUPPORT_MENU_METADATA
        var isMlAvatarEnabled: Boolean = false
        var onboardingVoiceLeadingSilence: Duration = DEFAULT_ONBOARDING_VOICE_LEADING_SILENCE
        var localVarsKeepFetching = true
        // The loop reads present elements in input order until DECODE_DONE; a repeated key simply
        // overwrites the value decoded earlier.
        while (localVarsKeepFetching) {
            // Any index outside 0 to 11 reaches throwUnknownField.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localVarsKeepFetching = false
                0 -> {
                    enableNoTrialPaywall = composite.decodeBooleanElement(descriptor, 0)
                }

                1 -> {
                    minSupportedAppVersion = composite.decodeStringElement(descriptor, 1)
                }

                // The current value is passed as the previous value of the element; when the key
                // is missing, the freshly constructed ScreenRecordingConfig() stays.
                2 -> {
                    screenRecordingConfig =
                        composite.decodeSerializableElement(
                            descriptor,
                            2,
                            ScreenRecordingConfig.serializer(),
                            screenRecordingConfig,
                        )
                }

                3 -> {
                    fileLoggerConfig = composite.decodeSerializableElement(descriptor, 3, FileLoggerConfig.serializer(), fileLoggerConfig)
                }

                4 -> {
                    enableEventsProcessing = composite.decodeBooleanElement(descriptor, 4)
                }

                5 -> {
                    enableAuthStateObserving = composite.decodeBooleanElement(descriptor, 5)
                }

                6 -> {
                    ssoLoginEnabled = composite.decodeBooleanElement(descriptor, 6)
                }

                7 -> {
                    enableExistingUserLoginFlow = composite.decodeBooleanElement(descriptor, 7)
                }

                8 -> {
                    heartbeatInterval = composite.decodeSerializableElement(descriptor, 8, Duration.serializer(), heartbeatInterval)
                }

                9 -> {
                    // The cast is unchecked. The serializer at childSerializers[9] must produce a
                    // Map<String, Map<String, String>>.
                    supportMenuMetadata = composite.decodeSerializableElement(descriptor, 9, typeParameterSerializers[9].value, supportMenuMetadata) as Map<String, Map<String, String>>
                }

                10 -> {
                    isMlAvatarEnabled = composite.decodeBooleanElement(descriptor, 10)
                }

                11 -> {
                    onboardingVoiceLeadingSilence =
                        composite.decodeSerializableElement(
                            descriptor,
                            11,
                            Duration.serializer(),
                            onboardingVoiceLeadingSilence,
                        )
                }

                else -> throwUnknownField(index)
            }
        }
        // The structure is closed only after DECODE_DONE, and then the object is built from the
        // locals, whether they were decoded or still hold their defaults.
        composite.endStructure(descriptor)
        return DeviceRemoteConfig(
            enableNoTrialPaywall = enableNoTrialPaywall,
            minSupportedAppVersion = minSupportedAppVersion,
            screenRecordingConfig = screenRecordingConfig,
            fileLoggerConfig = fileLoggerConfig,
            enableEventsProcessing = enableEventsProcessing,
            enableAuthStateObserving = enableAuthStateObserving,
            ssoLoginEnabled = ssoLoginEnabled,
            enableExistingUserLoginFlow = enableExistingUserLoginFlow,
            heartbeatInterval = heartbeatInterval,
            supportMenuMetadata = supportMenuMetadata,
            isMlAvatarEnabled = isMlAvatarEnabled,
            onboardingVoiceLeadingSilence = onboardingVoiceLeadingSilence,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DeviceRemoteConfig,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val typeParameterSerializers = DeviceRemoteConfig.childSerializers
        // shouldEncode is asked again for each index; a true answer forces that element out even
        // when it equals its default.
        var shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0)
        // For example, when the format skips defaults, enableNoTrialPaywall = true is omitted and
        // decodes back to true, while false is written.
        if (shouldEncode || value.enableNoTrialPaywall != true) {
            composite.encodeBooleanElement(descriptor, 0, value.enableNoTrialPaywall)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 1)
        // An empty version string matches the deserialize seed and is omitted; any other string is
        // written.
        if (shouldEncode || value.minSupportedAppVersion != "") {
            composite.encodeStringElement(descriptor, 1, value.minSupportedAppVersion)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 2)
        // The check builds a new ScreenRecordingConfig() and relies on its equals, so the field is
        // dropped only when it equals a default-constructed instance.
        if (shouldEncode || value.screenRecordingConfig != ScreenRecordingConfig()) {
            composite.encodeSerializableElement(descriptor, 2, ScreenRecordingConfig.serializer(), value.screenRecordingConfig)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 3)
        if (shouldEncode || value.fileLoggerConfig != FileLoggerConfig()) {
            composite.encodeSerializableElement(descriptor, 3, FileLoggerConfig.serializer(), value.fileLoggerConfig)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 4)
        // For booleans whose default is false, the value itself is the test: true is written, and
        // false is omitted and decodes back to false.
        if (shouldEncode || value.enableEventsProcessing) {
            composite.encodeBooleanElement(descriptor, 4, value.enableEventsProcessing)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 5)
        if (shouldEncode || value.enableAuthStateObserving) {
            composite.encodeBooleanElement(descriptor, 5, value.enableAuthStateObserving)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 6)
        if (shouldEncode || value.ssoLoginEnabled) {
            composite.encodeBooleanElement(descriptor, 6, value.ssoLoginEnabled)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 7)
        if (shouldEncode || value.enableExistingUserLoginFlow) {
            composite.encodeBooleanElement(descriptor, 7, value.enableExistingUserLoginFlow)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 8)
        // A Duration equal to DEFAULT_HEARTBEAT_INTERVAL is omitted, matching the seed that
        // deserialize uses for index 8.
        if (shouldEncode || value.heartbeatInterval != DEFAULT_HEARTBEAT_INTERVAL) {
            composite.encodeSerializableElement(descriptor, 8, Duration.serializer(), value.heartbeatInterval)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 9)
        // Map equality compares entries, so a map with the same contents as
        // DEFAULT_SUPPORT_MENU_METADATA is omitted even when it is a different instance.
        if (shouldEncode || value.supportMenuMetadata != DEFAULT_SUPPORT_MENU_METADATA) {
            composite.encodeSerializableElement(
                descriptor,
                9,
                typeParameterSerializers[9].value as KSerializer<Map<String, Map<String, String>>>,
                value.supportMenuMetadata,
            )
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 10)
        if (shouldEncode || value.isMlAvatarEnabled) {
            composite.encodeBooleanElement(descriptor, 10, value.isMlAvatarEnabled)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 11)
        // The same default comparison as index 8, here against
        // DEFAULT_ONBOARDING_VOICE_LEADING_SILENCE.
        if (shouldEncode || value.onboardingVoiceLeadingSilence != DEFAULT_ONBOARDING_VOICE_LEADING_SILENCE) {
            composite.encodeSerializableElement(
                descriptor,
                11,
                Duration.serializer(),
                value.onboardingVoiceLeadingSilence,
            )
        }
        // Every element skipped above is absent from the output, and decoding fills it back in
        // from the matching seed.
        composite.endStructure(descriptor)
    }
}
