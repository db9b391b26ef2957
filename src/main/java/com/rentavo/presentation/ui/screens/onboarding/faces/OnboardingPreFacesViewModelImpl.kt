/*
 * Turns the two measured sizes into a FacesField and navigates to the faces screen with it.
 */
package com.rentavo.presentation.ui.screens.onboarding.faces

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import onboardingfaces.NavOnboardingFaces
import onboardingfaces.OnboardingPreFacesViewModel

class OnboardingPreFacesViewModelImpl :
    NavDirectionsViewModelImpl(),
    OnboardingPreFacesViewModel {
    /**
     * Both flows stay null until the fragment's first layout pass, and filterNotNull holds the
     * combine back until each has a value.
     */
    override val offsetFlow = MutableStateFlow<IntSize?>(null)
    override val scaleFlow = MutableStateFlow<Int?>(null)

    init {
        // The field is the screen size minus the face width on each axis. For example, a 1080x1920
        // screen with a 200-wide face gives 880x1720.
        combine(offsetFlow.filterNotNull(), scaleFlow.filterNotNull()) { offset, scale ->
            FacesField(
                offset.width - scale,
                offset.height - scale,
            )
        }
            .distinctUntilChanged()
            .onEach { facesField ->
                delay(50)
                // Because of distinctUntilChanged, repeated layout passes with equal sizes
                // navigate only once. A changed size navigates again after 50 ms.
                navigate(NavOnboardingFaces(facesField))
            }
            .launchIn(viewModelScope)
    }
}
