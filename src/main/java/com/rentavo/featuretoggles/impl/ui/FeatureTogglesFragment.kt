package com.rentavo.featuretoggles.impl.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api.FeatureTogglesComponentProvider
import di.FeatureTogglesComponent
import java.util.Collections
import viewmodel.FeatureTogglesViewModelFactory

/**
 * Hosts the feature toggles Compose screen; the root view is a [ComposeView],
 * so no XML layout is used.
 */
class FeatureTogglesFragment : Fragment() {

    lateinit var viewModelFactory: FeatureTogglesViewModelFactory

    /**
     * The delegate is lazy and reads viewModelFactory only on first access, which comes from
     * onCreateView after onAttach has assigned it.
     */
    private val viewModel: FeatureTogglesViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // The application exposes the feature toggles component; its view model provider backs the factory.
        val component = (context.applicationContext as FeatureTogglesComponentProvider)
            .featureTogglesComponent as FeatureTogglesComponent
        viewModelFactory = FeatureTogglesViewModelFactory(
            Collections.singletonMap(FeatureTogglesViewModel::class.java, component.featureTogglesViewModelProvider),
            1
        )

        // The factory is assigned before super.onAttach, so it is set before any later lifecycle
        // step can first read viewModel.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, with requireContext valid because the fragment is attached by
        // now.
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureTogglesScreen(viewModel)
            }
        }
    }
}
