package com.rentavo.presentation.ui.screens.main.settings.sounds

import A2.e_2
import L.j
import W.i_2
import androidx.compose.runtime.d_2
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsFragment
import com.rentavo.presentation.ui.screens.main.settings.sounds.ui.SoundsUI
import injection.Injector
import injection.ViewModelFactory
import provider.SwitchingProvider

/**
 * Provides SoundsViewModel only, since the factory map holds this one class.
 */
class SoundsFragment :
    NavDirectionsFragment<SoundsViewModel>() {
    override fun injectDependencies(component: Injector) {
        val viewModelClass = SoundsViewModel::class.java
        // The cast assumes the injector is the App; any other Injector throws ClassCastException.
        val viewModelComponent = (component as App).appComponent().singletonComponent.viewModelComponent
        val provider = SwitchingProvider(viewModelComponent, 13)
        viewModelFactory = ViewModelFactory(ImmutableMap.of(viewModelClass, provider))
    }

    override fun createViewModel(viewModelStoreOwner: e_2): SoundsViewModel =
        viewModelStoreOwner.C(SoundsViewModel::class.java)

    override fun ComposeContent(
        modifier: i_2,
        composer: d_2,
        changed: Int,
    ) {
        composer.X(-337262305)
        // Marks this fragment as changed unless the caller already reported its state
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = (if (composer.g(this)) 32 else 16) or changed
        }
        // Skips the content only when the flags show no change and the composer allows skipping;
        // otherwise viewModel must be set or the assertion throws.
        if ((dirty and 0x51) == 16 && composer.D()) {
            composer.R()
        } else {
            SoundsUI(viewModel!! as SoundsViewModel, composer, 0)
        }
        // The scope reruns this method with the same modifier and flags, with bit 1 forced on.
        val scope = composer.w()
        if (scope != null) {
            scope.d = { restartComposer, _ -> ComposeContent(modifier, restartComposer, j.K(changed or 1)) }
        }
    }
}
