/*
 * A Compose fragment that draws SupportScreen with a SupportViewModel. injectDependencies fills
 * inherited fields (factory, analytics, config, navigator) from the activity component, and
 * createViewModel fetches the view model through the supplied provider.
 */
package com.rentavo.presentation.ui.screens.main.settings.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import base.BaseComposeFragment

import com.rentavo.app.App

import config.AppConfig

import di.SubcomponentProvider

import screen.SupportScreen

import viewmodel.SupportViewModel

class SupportFragment : BaseComposeFragment<SupportViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // The screen navigates by handing directions to this fragment's NavController; viewModel!!
        // throws if the view model has not been created yet.
        SupportScreen({ directions -> findNavController().navigate(directions) }, viewModel!!)
    }

    override fun injectDependencies(subcomponentProvider: SubcomponentProvider) {
        // Throws ClassCastException unless the provider is the App class.
        val component = (subcomponentProvider as App).activityComponent(requireActivity())
        viewModelFactory = component.viewModelFactory()
        val appComponent = component.appComponent
        analytics = appComponent.analytics()
        // The cast to AppConfig throws if the provider supplies another type.
        appConfig = appComponent.appConfigProvider.get() as AppConfig
        navigator = component.navigator()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider.get(SupportViewModel::class.java)
}
