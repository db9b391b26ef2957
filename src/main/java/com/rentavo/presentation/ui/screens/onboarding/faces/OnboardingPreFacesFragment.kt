/*
 * Measures the screen and a hidden face image and hands both sizes to its view model, which
 * navigates on once it has both. Nothing is drawn visibly. The root Box reports its full size into
 * offsetFlow, and the transparent image reports its width into scaleFlow.
 */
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
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import unnamed.ComposeFragment
import unnamed.Navigator

class OnboardingPreFacesFragment : ComposeFragment<OnboardingPreFacesViewModelImpl>() {

    @Composable
    override fun Content(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates -> viewModel.offsetFlow.value = coordinates.size },
        ) {
            // Alpha 0 keeps the image invisible while it still takes part in layout, so its
            // measured width is the face size the view model subtracts from the screen size.
            Image(
                painter = painterResource(R.mipmap.ic_face_1),
                contentDescription = null,
                modifier = Modifier
                    .alpha(0f)
                    .onGloballyPositioned { coordinates -> viewModel.scaleFlow.value = coordinates.size.width },
            )
        }
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The view model is resolved through the provider, so it is kept across recreation of this
     * fragment while its store owner lives.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingPreFacesViewModelImpl::class]
}
