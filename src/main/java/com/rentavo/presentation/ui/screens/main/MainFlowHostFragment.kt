/*
 * Hosts the main flow of screens inside a nested nav host with a bottom navigation bar. onAttach
 * pulls the view model factory and a visibility controller from the app's fragment component and
 * creates MainFlowHostViewModel; onViewCreated reads those lateinit fields, so it depends on
 * attach having run first. The view setup inflates the nav graph, links the bar to the nav
 * controller and keeps the bar's visibility, bottom padding and profile tab title in step with
 * flows and window insets. A destination listener gets this fragment on every navigation change.
 */
package com.rentavo.presentation.ui.screens.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleCreated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import unnamed.Logger
import unnamed.MainFlowDestinationListener
import unnamed.Navigator

class MainFlowHostFragment : Fragment(R.layout.fragment_main) {

    /**
     * All three lateinit fields are set in onAttach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    lateinit var bottomNavVisibilityController: Navigator

    lateinit var viewModel: MainFlowHostViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.debug("MainFlowHostFragment onAttach, providing main flow subcomponent")
        (requireActivity().applicationContext as App).let { app ->
            val mainFlowComponent = app.getFragmentComponent(requireActivity())

            viewModelProviderFactory = mainFlowComponent.buildViewModelFactoryMap()

            bottomNavVisibilityController = mainFlowComponent
                .appComponent
                .crashReporterProvider
                .get() as Navigator
        }
        // Scoped to this fragment's viewModelStore, so the same view model instance is returned
        // while the fragment's store lives.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelProviderFactory,
            defaultViewModelCreationExtras
        )[MainFlowHostViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container =
            childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment
        container.navController.apply {
            // The graph is set in code each time the view is created.
            graph = navInflater.inflate(R.navigation.main_nav_graph)
        }

        val bottomNav = view.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // If the layout has no main_bottom_nav view, the visibility, tab, padding and title setup
        // in this block is all skipped.
        bottomNav?.let { nav ->
            repeatOnLifecycleCreated {
                // Each emitted value shows or hides the bar.
                bottomNavVisibilityController.visibilityFlow.collect { visible ->
                    nav.isVisible = visible
                }
            }
            // this references exist in the nav host container fragment
            val navController =
                (childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment).navController
            // Tab selection now follows the current destination, and tapping a tab navigates to
            // the destination with the matching id.
            nav.setupWithNavController(navController)

            ViewCompat.setOnApplyWindowInsetsListener(nav) { v, i ->
                val systemInsets =
                    i.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
                // The combined insets hold the larger of the navigation bar and cutout values per
                // side; with a 48px navigation bar and no bottom cutout, the bottom padding
                // becomes 48px.
                v.updatePadding(bottom = systemInsets.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                i
            }

            // Set proper capitalization for Practice nav item
            val practiceItem = nav.menu.findItem(R.id.practiceFragment)
            // A string of "PRACTICE" or "practice" both become "Practice".
            practiceItem.title =
                getString(R.string.str_practice).lowercase().replaceFirstChar { it.uppercase() }

            // Show the user's name as the title of a bottom navigation tab
            repeatOnLifecycleCreated {
                // flowOn moves only the upstream work to IO; the title update in collect runs in
                // the collecting coroutine, and a missing profile item is ignored through the safe
                // call.
                viewModel.getUserNameUseCase.observe()
                    .flowOn(Dispatchers.IO)
                    .collect { userName ->
                        nav.menu.findItem(R.id.profileFragment)?.title = userName
                    }
            }
        }

        // this references exist in the nav host container fragment
        val navController =
            (childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment).navController
        // Registered whether or not the bottom bar exists.
        navController.addOnDestinationChangedListener(MainFlowDestinationListener(this))
    }
}
