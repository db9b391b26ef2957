package com.rentavo.presentation.ui.screens.onboarding.faces

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import base.ComposeFragment
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.KtorRequestEnhancer
import com.rentavo.presentation.ui.screens.main.settings.applanguage.OnboardingFacesAppLanguageRouter
import com.rentavo.presentation.ui.screens.onboarding.OnboardingRouter
import di.SubcomponentProvider
import di.ViewModelFactory
import onboardingfaces.OnboardingPreFacesViewModel
import onboardingfaces.OnboardingPreFacesViewModelImplFactory

class OnboardingPreFacesFragment : ComposeFragment<OnboardingPreFacesViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The container size goes to offsetFlow on every layout pass. The view model acts only
        // once both this and the face width are known.
        Box(
            modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates -> viewModel.offsetFlow.value = coordinates.size },
        ) {
            // With alpha 0 this image is invisible but still laid out. It only measures the face
            // bitmap's width for scaleFlow.
            Image(
                painter = painterResource(R.mipmap.ic_face_1),
                contentDescription = null,
                modifier = Modifier
                    .alpha(0f)
                    .onGloballyPositioned { coordinates -> viewModel.scaleFlow.value = coordinates.size.width },
            )
        }
    }

    override fun releaseResources() {}

    override fun injectDependencies(subcomponentProvider: SubcomponentProvider) {
        // This cast throws unless the provider is App.
        val component = (subcomponentProvider as App).appComponent().appComponentImpl

        // This factory knows only OnboardingPreFacesViewModelImpl, the one class getViewModel asks
        // for.
        viewModelFactory =
                ViewModelFactory(
                        ImmutableMap.of(
                                OnboardingPreFacesViewModelImpl::class.java,
                                OnboardingPreFacesViewModelImplFactory.INSTANCE
                        )
                )
        analytics = component.analytics()
        navigator = component.navigatorProvider.get()
        appLanguageRouter =
                OnboardingFacesAppLanguageRouter(
                        component.preferencesProvider.get(),
                        component.localeProvider(),
                        KtorRequestEnhancer(),
                        component.application,
                        OnboardingRouter(component.preferencesProvider.get())
                )
    }

    override fun getViewModel(viewModelProvider: ViewModelProvider) =
            viewModelProvider.get(OnboardingPreFacesViewModelImpl::class.java)
}
