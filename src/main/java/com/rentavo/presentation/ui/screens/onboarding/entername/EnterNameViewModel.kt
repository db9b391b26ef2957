package com.rentavo.presentation.ui.screens.onboarding.entername

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.IntOffset
import com.rentavo.data.gateway.UserGatewayImpl
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.EnterNameScreenEvent
import unnamed.OnboardingProgress

/**
 * View model for the name step of onboarding: the typed name is cleaned and checked by
 * validateName, which fills nameInput, isNameValid and nameError, and updateUserName saves that
 * name and moves to the next step.
 */
class EnterNameViewModel(
    dataStore: AppDataStore,
    private val userGateway: UserGatewayImpl,
    analytics: AnalyticsImpl,
    private val getAvatarsUseCase: GetAvatarsUseCase,
    private val onboardingRunner: UpdateOnboardingInfoUseCase,
    private val onboardingRepository: OnboardingFlowController,
    private val resources: Resources,
) : NavDirectionsViewModelImpl() {

    val isVisible = MutableStateFlow(true)

    /**
     * Holds the cleaned name, not the raw text, and updateUserName reads its value from here.
     */
    val nameInput = MutableStateFlow("")

    val isNameValid = MutableStateFlow(false)

    /**
     * The title and subtitle start hidden and shifted 50 down on the y axis, and init sets them to
     * 1f and (0, 0) after 100 ms.
     */
    val titleAlpha = MutableStateFlow(0f)

    val titleOffset = MutableStateFlow(IntOffset(0, 50))

    val subtitleAlpha = MutableStateFlow(0f)

    val subtitleOffset = MutableStateFlow(IntOffset(0, 50))

    /**
     * Stays null while the field is blank or valid.
     */
    val nameError = MutableStateFlow<String?>(null)

    private val mutableProgress = MutableStateFlow(OnboardingProgress.DEFAULT)

    val progress: StateFlow<OnboardingProgress> = mutableProgress.asStateFlow()

    init {
        analytics.trackEvent(EnterNameScreenEvent, null)

        launchAction {
            mutableProgress.value = onboardingRepository.computeOnboardingProgress(OnboardingStep.ENTER_NAME)
        }

        // Each emitted onboarding info runs validation again on its fullName, and a null info
        // counts as an empty name.
        dataStore.observeOnboardingInfo().onEach {
            validateName(it?.fullName.orEmpty())
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            delay(100)
            // Reveals the title and subtitle after a short delay.
            titleAlpha.value = 1f
            titleOffset.value = IntOffset(0, 0)

            subtitleAlpha.value = 1f
            subtitleOffset.value = IntOffset(0, 0)
        }
    }

    /**
     * Loads the avatars before the next direction for ENTER_NAME is resolved and emitted.
     */
    suspend fun navigateTo() {
        getAvatarsUseCase()

        onboardingRepository.resolveNextNavDirection(OnboardingStep.ENTER_NAME).also {
            emitNavigation(it)
        }
    }

    /**
     * Example: "  Ann.  Marie-Lou " loses the dot, its space runs collapse to one, and trimming
     * gives "Ann Marie-Lou", which passes.
     */
    fun validateName(nameInput: String) {
        val sanitizedName = nameInput
            .replace(".", "")
            .replace("\\s+".toRegex(), " ")
            .trim()

        this.nameInput.value = sanitizedName

        // Letters only, words separated by a single space or hyphen.
        val namePattern = """^[a-zA-Z]+(?:[\s-][a-zA-Z]+)*$""".toRegex()

        // Digits, apostrophes, accented letters and doubled separators such as "Ann--Lee" all
        // fail.
        val isValid = sanitizedName.isNotBlank() && sanitizedName.trim().matches(namePattern)

        this.isNameValid.value = isValid

        // Blank input sets no message, though isNameValid is false.
        this.nameError.value = if (sanitizedName.isNotBlank() && !isValid) {
            resources.getString(R.string.error_invalid_name)
        } else {
            null
        }
    }

    fun updateUserName() {
        // The name is saved to the onboarding info and navigation is emitted before the gateway
        // call. getOrThrow turns a failed result into a throw, which onUpdateUserNameError passes
        // to showError.
        launchAction(onError = ::onUpdateUserNameError) {
            val name = nameInput.value.trim()

            onboardingRunner { it.copy(fullName = name) }

            navigateTo()

            userGateway.updateUserName(name).getOrThrow()
        }
    }

    /** Back from the screen: the field is hidden first, so its focus clears as the screen leaves. */
    fun onClickBack() {
        isVisible.value = false
        navigateBack(null)
    }

    private fun onUpdateUserNameError(throwable: Throwable) = showError(throwable)
}
