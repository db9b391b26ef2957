/*
 * One class serves two toggles: the kind byte, fixed by which public constructor runs, decides
 * whether isEnabled reports the file logger flag or the events processing flag, both read from the
 * device config.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import kotlin.time.Duration
import unnamed.DefaultSingleton
import unnamed.FileLoggerConfig
import unnamed.ToggleOverrideStore

class FileLoggerFeatureImpl private constructor(
    // 0 serves the file logger flag, 1 the gRPC events processing flag
    private val kind: Byte,
    val primary: ToggleOverrideStore,
    val usecase: GetDeviceConfigUseCase
) : IFileLoggerFeature, IGrpcEventsProcessingFeature {

    /**
     * This argument order sets kind 1, the events processing flag.
     */
    constructor(
        primary: ToggleOverrideStore,
        usecase: GetDeviceConfigUseCase,
        gj: DefaultSingleton
    ) : this(1, primary, usecase)

    /**
     * Putting gj before usecase sets kind 0, the file logger flag.
     */
    constructor(
        primary: ToggleOverrideStore,
        gj: DefaultSingleton,
        usecase: GetDeviceConfigUseCase
    ) : this(0, primary, usecase)

    override suspend fun logsWindowDuration(): Duration = fileLoggerConfig().maxBufferTime

    override suspend fun fileLoggerConfig(): FileLoggerConfig {
        return usecase.getOrDefault(true).fileLoggerConfig
    }

    override suspend fun isEnabled(): Boolean = when (kind) {
        0.toByte() -> {
            val defaultValue: suspend () -> Boolean = { usecase.getOrDefault(true).fileLoggerConfig.isEnabled }
            defaultValue()
        }
        else -> {
            val defaultValue: suspend () -> Boolean = { usecase.getOrDefault(true).enableEventsProcessing }
            defaultValue()
        }
    }
}
