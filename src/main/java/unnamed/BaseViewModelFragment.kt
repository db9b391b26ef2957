/*
 * Base fragment that injects dependencies from the App in onAttach and shows a ComposeView whose
 * content comes from FragmentContentLambda. It creates its view model in onViewCreated using the
 * injected factory. Subclasses supply injection, view-model creation and renderContent. Because
 * onViewCreated reads viewModelProviderFactory, injectDependencies must have set it by then.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.rentavo.app.App

public abstract class BaseViewModelFragment<VM : BaseViewModel> : EdgeToEdgeBottomSheetFragment() {
  public lateinit var viewModelProviderFactory: ViewModelProviderFactory

  /**
   * Assigned only in onViewCreated; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var viewModel: VM

  public final override fun onAttach(context: Context) {
    super.onAttach(context)
    injectDependencies(requireActivity().applicationContext as App)
  }

  public final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val composeView = ComposeView(requireContext())
    composeView.setViewCompositionStrategy(androidx.compose.ui.platform.v.a)
    composeView.setContent(androidx.compose.runtime.internal.a(true, 34751953, FragmentContentLambda(this, 0.toByte())))

    return composeView
  }

  public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel = createViewModel(ViewModelProvider(this, viewModelProviderFactory))
  }

  public abstract fun injectDependencies(app: App)

  public abstract fun createViewModel(viewModelProvider: ViewModelProvider): VM

  public abstract fun renderContent(modifier: o76, composer: ou1, changed: Int)
}
