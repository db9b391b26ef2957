/*
 * Shows one role play's details in Compose and forwards every tap to the view model. The screen
 * reads the view model's name, description and busy flows, plus its two gender flags.
 * injectDependencies fills the fragment's factory and controllers from the app's fragment
 * component, and createViewModel then loads the scenario from the arguments only once per view
 * model, guarded by isReady.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.parcelable.lessons.ScenarioItem
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.Navigator

/**
 * A role play's details (the content library's "item" or the role-play list's "scenarioItem"
 * argument): its title and scenario, translated on request, the character's gender, and Let's
 * talk, which opens its chat.
 */
class RolePlayItemFragment : ComposeFragment<RolePlayItemViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        val vm = viewModel
        // Busy is collected with the lifecycle and only gates the Let's talk button.
        val isBusy = vm.busy.collectAsStateWithLifecycle().value
        Column(Modifier.fillMaxSize().background(ColorConstants.background).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            IconButton(R.drawable.ic_back, contentDescription = stringResource(R.string.onboarding_back)) { vm.navigateBack(null) }
            Text(vm.scenarioName.collectAsStateWithLifecycle().value, fontWeight = FontWeight.Bold)
            Text(vm.scenarioDescription.collectAsStateWithLifecycle().value)
            // The translate button always asks with useDeviceLanguage set to true.
            TextButton(onClick = { vm.onTranslateClick(useDeviceLanguage = true) }) {
                Text(stringResource(R.string.chat_translate))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One gender is always picked: picking one clears the other.
                FilterChip(vm.isFemaleSelected.value, { vm.isFemaleSelected.value = true; vm.isMaleSelected.value = false }, { Text(GenderType.Female.name) })
                FilterChip(vm.isMaleSelected.value, { vm.isMaleSelected.value = true; vm.isFemaleSelected.value = false }, { Text(GenderType.Male.name) })
            }
            // While busy the button is disabled, so repeated taps cannot start a second Let's talk
            // request.
            Button(onClick = vm::onLetsTalkClick, enabled = !isBusy, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.Lets_talk))
            }
        }
    }

    /**
     * The bottom navigation stays hidden while this screen is shown.
     */
    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Each provider's result is cast to the field's type, so a binding of another type fails
        // here with a ClassCastException.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The view model outlives the fragment's recreation; isReady keeps a recreated fragment from
     * loading the item again over state the user already changed.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): RolePlayItemViewModel {
        val vm = viewModelProvider[RolePlayItemViewModel::class]
        if (!vm.isReady) {
            val args = requireArguments()
            // "item" is tried first and "scenarioItem" second; if both are missing nothing is
            // loaded, yet isReady is still set, so no later attempt is made.
            val item = BundleCompat.getParcelable(args, "item", ScenarioItem::class.java)
                ?: BundleCompat.getParcelable(args, "scenarioItem", ScenarioItem::class.java)
            item?.let(vm::loadItem)
            vm.isReady = true
        }
        return vm
    }
}
