/*
 * Hosts a Compose screen inside a fragment. On attach it asks the subclass to inject dependencies
 * from the application object. It then builds a ComposeView that renders the subclass's Content.
 * Once the view exists, it passes the subclass a RefHolder made from itself and the injected
 * factory so the subclass can create its view model. The order matters because createViewModel
 * reads viewModelProviderFactory, which injectDependencies must set first.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.rentavo.app.App

/**
 * Base Fragment providing Compose integration.
 *
 * Subclasses must implement [Content] and inject the Factory/ViewModel via [injectDependencies]
 * and [createViewModel].
 */
public abstract class BaseComposeFragment<VM : BaseViewModel> : androidx.fragment.app.g() {

	abstract fun injectDependencies(app: App)
	abstract fun createViewModel(provider: RefHolder): VM

	/**
	 * Define the Compose content for this Fragment.
	 */
	@Composable
	abstract fun Content(
		modifier: UiModifier
	)

	/**
	 * Reading this before injectDependencies assigns it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelProviderFactory: ViewModelFactory

	@JvmField
	val retainState: Boolean = true

	final override fun onAttach(context: Context) {
		super.onAttach(context)
		val app = requireActivity().applicationContext as App
		injectDependencies(app)
	}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(androidx.compose.ui.platform.v.a)
			setContent {
				Content(modifier = UiModifier)
			}
		}
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		createViewModel(RefHolder(this, viewModelProviderFactory))
	}
}
