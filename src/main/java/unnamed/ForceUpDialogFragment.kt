/*
 * Shows the force-update screen as a Compose fragment backed by ForceUpViewModel.
 * injectDependencies reads shared services from the app graph, builds an AppViewModelFactory and a
 * ForceUpViewModelFactory, and stores both in the inherited viewModelProviderFactory.
 * createViewModel then asks the given ViewModelProvider for ForceUpViewModel by class. Content
 * renders ForceUpContent with this fragment's close as its callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App

class ForceUpDialogFragment : BaseComposeFragment<ForceUpViewModel>() {
    val dialogTag = "ForceUpDialogFragment"

    @Composable
    override fun Content(modifier: Modifier) {
        // Passes a reference to close, so the content can call it itself; the second argument is
        // null.
        ForceUpContent(::close, null)
    }

    override fun injectDependencies(app: App) {
        // Each graph member is read once into a local, so every factory below that takes, say,
        // userRepository or clock gets the same instance.
        val graph = app.appComponent().graph
        val dispatchers = graph.dispatchers
        val userRepository = graph.userRepository
        val apiClient = graph.apiClient
        val subscriptionSource = graph.subscriptionSource
        val analytics = graph.analytics
        val appScope = graph.appScope
        val purchaseRepository = graph.purchaseRepository
        val clock = graph.clock
        val lessonSource = graph.lessonSource
        // Builds the factory for the app-level view model from nested provider factories;
        // purchaseRepository goes both into CompositeFactory and directly as an argument.
        val appViewModelFactory = AppViewModelFactory(
            ProviderPairFactory(graph.configSource, dispatchers, 1),
            appScope,
            analytics,
            DependencyPairFactory(graph.contextSource, graph.preferences, 24),
            UseCaseFactory(
                userRepository,
                apiClient,
                graph.database,
                dispatchers,
                SingleProviderFactory(userRepository, 13),
                DependencyPairFactory(userRepository, apiClient, 0)
            ),
            graph.navigator,
            graph.updateSource,
            graph.storeLinks,
            CompositeFactory(
                ProviderFactory(subscriptionSource, 22),
                ProviderTripleFactory(analytics, graph.billingSource, appScope, 2),
                purchaseRepository,
                7
            ),
            purchaseRepository,
            CombinedFactory(
                ProviderTripleFactory(analytics, subscriptionSource, userRepository, 27),
                userRepository,
                analytics,
                graph.entitlements
            )
        )
        // Builds the factory for ForceUpViewModel; clock feeds the first two providers and
        // lessonSource the next two.
        val forceUpViewModelFactory = ForceUpViewModelFactory(
            LinkedProviderFactory(graph.sessionStore, clock, 5),
            ProviderPairFactory(graph.notifications, clock, 5),
            userRepository,
            ProviderFactory(lessonSource, 16),
            ProviderQuadFactory(lessonSource, graph.json, graph.network, userRepository, 12),
            appScope,
            graph.logger
        )
        // Both factories go through ImmutableMap.f into one ViewModelProviderFactory held in the
        // inherited property.
        viewModelProviderFactory = ViewModelProviderFactory(
            ImmutableMap.f(appViewModelFactory, forceUpViewModelFactory)
        )
    }

    /**
     * Looks up ForceUpViewModel by its class, the same type this fragment is parameterized with.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        return viewModelProvider.get(ForceUpViewModel::class)
    }
}
