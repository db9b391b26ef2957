/*
 * Turns a unit name and an instruction into a one-step move through that unit's ordered option
 * list, then saves the new value. invoke rejects the "good" instruction and unknown pairs, reads
 * the current settings, locates the current value and picks its neighbour. applyLevelUpdate,
 * applyFeedbackUpdate and applySpeedUpdate then call the gateway and reload or store local state.
 * The result is SkippedResult when nothing changes, FailureResult2 when loading or saving fails,
 * and SuccessResult otherwise.
 */
package com.rentavo.domain.usecase.personalization

import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.ensureActive
import unnamed.DataGateway
import unnamed.FailureResult2
import unnamed.PersonalizationOptions
import unnamed.SkippedResult
import unnamed.SuccessResult
import kotlin.coroutines.coroutineContext

/**
 * Applies a single-step adjustment along a predefined dimensional order of personalization values.
 * Each unit supports two sequence directions: `delta = -1` maps to one end of the array
 * and `delta = +1` maps to the other. A sequence reaching its bounds safely suppresses updates.
 */
class ResolvePersonalizationSettingChangeUseCase(
	private val settingsUseCase: GetSettingsInfoUseCase,
	private val dataManager: AppDataStore,
	private val personalizationGateway: DataGateway,
	private val settingsGateway: UserSettingsInfoGatewayImpl,
) {
	/**
	 * Validates the requested change and moves the setting one step
	 * along its predefined option order.
	 */
	suspend operator fun invoke(
		unit: String,
		instruction: String,
	): Any {
		if (instruction == "good") return SkippedResult

		// Verify instruction type matches anchor dimensions
		val isValidInstruction =
			when (unit) {
				"english_level" -> instruction == "more_advanced" || instruction == "easier"
				"feedback" -> instruction == "more_feedback" || instruction == "less_feedback"
				"speaking_speed" -> instruction == "faster" || instruction == "slower"
				else -> false
			}
		if (!isValidInstruction) return SkippedResult

		val settingsResult = settingsUseCase(forceRefresh = false)
		// A load failure is returned as FailureResult2 instead of thrown, so the getOrThrow below
		// only runs on success.
		settingsResult.exceptionOrNull()?.let { return FailureResult2(it) }
		// For feedback, the locally stored id takes precedence over the fetched setting; a null
		// settings object gives the other units a null current value, which ends in SkippedResult.
		val currentSettings = settingsResult.getOrThrow()

		// Current local states
		val currentValue =
			when (unit) {
				"english_level" -> currentSettings?.selfEvalLevel
				"feedback" -> dataManager.getFeedbackFrequencyId() ?: currentSettings?.feedbackFrequency
				"speaking_speed" -> currentSettings?.voiceSpeed
				else -> return SkippedResult
			}

		// The sign depends on how each list is ordered: "more_advanced" moves toward higher
		// indices, while "more_feedback" and "faster" move toward lower ones.
		val (offset, progressionRanks) =
			when (unit) {
				"english_level" -> {
					when (instruction) {
						"more_advanced" -> 1 to PersonalizationOptions.englishLevels
						"easier" -> -1 to PersonalizationOptions.englishLevels
						else -> null to null
					}
				}
				"feedback" -> {
					when (instruction) {
						"more_feedback" -> -1 to PersonalizationOptions.feedbackLevels
						"less_feedback" -> 1 to PersonalizationOptions.feedbackLevels
						else -> null to null
					}
				}
				"speaking_speed" -> {
					when (instruction) {
						"faster" -> -1 to PersonalizationOptions.speakingSpeeds
						"slower" -> 1 to PersonalizationOptions.speakingSpeeds
						else -> null to null
					}
				}
				else -> null to null
			}

		val ranks = progressionRanks
		val step = offset

		if (ranks == null || step == null) return SkippedResult

		val nextValue =
			if (currentValue != null) {
				// Example: with options [a, b, c] and current b at index 1, step +1 gives c. With
				// current c, 2 + 1 = 3 is outside the indices, so the call is skipped. A value not
				// in the list gives -1 and is also skipped.
				val currentIndex = ranks.indexOf(currentValue)
				if (currentIndex >= 0 && currentIndex + step in ranks.indices) {
					ranks[currentIndex + step]
				} else {
					null
				}
			} else {
				null
			}

		return when (unit) {
			"english_level" -> {
				if (nextValue != null) {
					applyLevelUpdate(nextValue)
				} else {
					SkippedResult
				}
			}
			"feedback" -> {
				if (nextValue != null) {
					applyFeedbackUpdate(nextValue)
				} else {
					SkippedResult
				}
			}
			"speaking_speed" -> {
				if (nextValue != null) {
					applySpeedUpdate(nextValue)
				} else {
					SkippedResult
				}
			}
			else -> SkippedResult
		}
	}

	suspend fun applyFeedbackUpdate(value: String): Any {
		val result =
			try {
				(personalizationGateway as LanguageGateway).updateFeedbackFrequency(value).getOrThrow()
				Result.success(Unit)
			} catch (e: Throwable) {
				// Cancellation is rethrown rather than reported as a failure
				coroutineContext.ensureActive()
				Result.failure(e)
			}
		result.exceptionOrNull()?.let { return FailureResult2(it) }
		// The id is stored only after the remote update succeeds, and invoke reads it ahead of the
		// fetched setting next time.
		dataManager.storeFeedbackFrequencyId(value)
		return SuccessResult
	}

	suspend fun applyLevelUpdate(value: String): Any {
		val result =
			try {
				(personalizationGateway as LanguageGateway).updateLevel(value).getOrThrow()
				Result.success(Unit)
			} catch (e: Throwable) {
				// Cancellation is rethrown rather than reported as a failure
				coroutineContext.ensureActive()
				Result.failure(e)
			}
		result.exceptionOrNull()?.let { return FailureResult2(it) }
		// Reloads settings so a later invoke, which reads with forceRefresh = false, sees the new
		// level; the reload's result is discarded, so its failure still returns SuccessResult.
		settingsUseCase(forceRefresh = true)
		return SuccessResult
	}

	suspend fun applySpeedUpdate(value: String): Any {
		val result =
			try {
				settingsGateway.updateUsersVoiceSpeed(value).getOrThrow()
				Result.success(Unit)
			} catch (e: Throwable) {
				// Cancellation is rethrown rather than reported as a failure
				coroutineContext.ensureActive()
				Result.failure(e)
			}
		result.exceptionOrNull()?.let { return FailureResult2(it) }
		// Speed is reloaded like the level, because invoke reads it only from the fetched
		// settings, not from the local store.
		settingsUseCase(forceRefresh = true)
		return SuccessResult
	}
}
