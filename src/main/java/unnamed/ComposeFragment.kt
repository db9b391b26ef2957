/*
 * A base fragment that turns a view model's one-shot event streams into screen actions. In
 * setupViews it collects six flows: forward navigation, navigation through a host, going back with
 * a result, going back to a destination, messages and errors. Each flow carries EventWrapper
 * values, and only the inner value reaches the handler. setupViews must run for any of these
 * events to take effect, and all navigation uses this fragment's NavController or one owned by an
 * enclosing host.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.rentavo.presentation.ui.core.BaseComposeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.utils.collectEventsWithLifecycle
import kotlinx.coroutines.flow.Flow

abstract class ComposeFragment<VM> : BaseComposeFragment<VM>() where VM : ViewModel, VM : NavDirectionsViewModel {
    override fun setupViews() {
        // Directions from this stream go through this fragment's own controller.
        viewModel.navigationEvents.collectWithLifecycle { navDirections ->
            navigateTo(direction = navDirections, fromParent = false)
        }
        // Directions from this stream go through the enclosing main flow host, where one exists.
        viewModel.navigateWithHostEvents.collectWithLifecycle { navDirections ->
            navigateTo(direction = navDirections, fromParent = true)
        }
        viewModel.navigateBackEvents.collectWithLifecycle { result ->
            navigateBack(result)
        }
        viewModel.navigateBackToEvents.collectWithLifecycle { destinationId ->
            navigateBackTo(destinationId)
        }
        viewModel.messageEvents.collectWithLifecycle { message ->
            showSnackBar(message)
        }
        // The error payload is split into a message and an error, and both are passed to
        // showError, which this class does not define.
        viewModel.errorEvents.collectWithLifecycle { (message, error) ->
            showError(message, error)
        }
    }

    /**
     * Every stream goes through collectEventsWithLifecycle with this fragment, so collection is
     * tied to the fragment's lifecycle. The action receives the unwrapped T.
     */
    private fun <T> Flow<EventWrapper<T>>.collectWithLifecycle(action: (T) -> Unit) {
        this@ComposeFragment.collectEventsWithLifecycle(this, action)
    }
    
    private fun navigateTo(
        direction: NavDirections,
        fromParent: Boolean,
    ) {
        // A failed lookup or navigate call is logged through AppLogger instead of being thrown, so
        // a bad action id does not crash the screen.
        runCatching {
            // Navigate through the main flow host when requested and available
            if (fromParent) {
                // The host is used only when the grandparent fragment is a MainFlowHostFragment.
                // In any other case the fragment falls back to its own controller.
                parentFragment?.parentFragment
                    ?.let { it as? MainFlowHostFragment }
                    ?.let { fragment ->
                        fragment.findNavController() ?: findNavController()
                    } ?: findNavController()
            } else {
                findNavController()
            }.navigate(
                resId = direction.actionId,
                args = direction.arguments,
                navOptions = null
            )
        }
            .onFailure { AppLogger.logError(it) }
    }

    /** Hands a result to the screen below (its back stack entry's saved state, read by key) and pops. */
    private fun navigateBack(result: NavBackResult?) {
        val navController = findNavController()
        // The result is written before the pop, while the screen below is still
        // previousBackStackEntry. With a null result, the method only pops.
        result?.let { navController.previousBackStackEntry?.savedStateHandle?.set(it.key, it.value) }
        // The boolean result of popBackStack is ignored, so popping an empty stack fails silently.
        navController.popBackStack()
    }

    private fun navigateBackTo(target: Pair<Int, Boolean>) {
        // first is the destination id and second is the inclusive flag of popBackStack.
        findNavController().popBackStack(target.first, target.second)
    }

    /** A plain message, shown as the base shows its errors. */
    private fun showSnackBar(message: String) {
        // The message is shown as a short Toast. requireContext throws if the fragment is not
        // attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
