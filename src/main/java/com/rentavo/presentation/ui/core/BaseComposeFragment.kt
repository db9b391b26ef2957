/*
 * Hosts a screen drawn with Compose inside CustomTheme and runs the setup every such screen
 * shares. onAttach has the subclass inject dependencies from the App. onCreateView then sets
 * bottom navigation visibility, loads the locale and returns a ComposeView. onViewCreated builds
 * the view model before setupViews. Because the lifecycle overrides are final, subclasses adjust
 * behavior only through the open hooks and abstract methods, and the one held back callback is
 * cleared in onDestroyView.
 */
package com.rentavo.presentation.ui.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.rentavo.presentation.ui.composetheme.CustomTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import unnamed.makeSystemBarsTransparent
import unnamed.ErrorEvent
import unnamed.Navigator

abstract class BaseComposeFragment<VM : ViewModel> : Fragment() {
    
    /**
     * Must be set by injectDependencies, because onViewCreated reads it and an unset lateinit
     * throws on access.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    
    lateinit var analytics: AnalyticsImpl
    
    /**
     * Read in onCreateView, so injectDependencies must assign it and appLanguageController before
     * the view is created.
     */
    lateinit var bottomNavVisibilityController: Navigator
    
    lateinit var appLanguageController: AppLanguagesManager
    
    /**
     * Assigned only in onViewCreated, so reading it before then throws.
     */
    lateinit var viewModel: VM
        private set
    
    private var onBackPressedCallback: OnBackPressedCallback? = null
    
    open val keepAlive: Boolean
        get() = true
    
    abstract fun injectDependencies(app: App)
    
    abstract fun createViewModel(viewModelProvider: ViewModelProvider): VM
    
    open fun setupViews() {}
    
    @Composable
    abstract fun Content(modifier: Modifier)
    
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
        bottomNavVisibilityController.setVisible(isBottomNavVisible())

        initializeLocale()

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }

    private fun initializeLocale() {
        // The locale is in place before the content view is made.
        runBlocking {
            // runBlocking holds the calling thread until initializeLocale returns.
            appLanguageController.initializeLocale(this@BaseComposeFragment)
        }
    }
    
    @Composable
    fun renderContent() {
        CustomTheme {
            Content(Modifier)
        }
    }
    
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // viewModel is unset until this point, so setupViews runs only after it is assigned.
        viewModel = createViewModel(ViewModelProvider(this, viewModelProviderFactory))

        setupViews()

        // A subclass that opts in gets setSystemBarsHidden(false) here and
        // setSystemBarsHidden(true) in onDestroyView, so the two calls come in pairs.
        if (hidesSystemBars()) setSystemBarsHidden(false)
    }
    
    final override fun onDestroyView() {
        // The back callback is cleared before super while the view still exists. The field is then
        // nulled, so a repeated call skips remove().
        clearBackPressCallback()
        
        if (hidesSystemBars()) setSystemBarsHidden(true)
        
        super.onDestroyView()
    }
    
    open fun hasCustomBackHandling(): Boolean = false

    open fun isBottomNavVisible(): Boolean = true

    open fun hasToolbar(): Boolean = false
    
    open fun hidesSystemBars(): Boolean = false
    
    open fun clearBackPressCallback() {
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
    }
    
    fun setSystemBarsHidden(hidden: Boolean) {
        requireActivity().makeSystemBarsTransparent(hidden)
    }
    
    fun onBackPressed(callback: () -> Unit) {
        // addCallback ties the callback to viewLifecycleOwner, which throws without a view, so
        // call this only between onCreateView and onDestroyView.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            callback()
        }
    }
    
    fun isRootDestination(): Boolean {
        // True when no back stack entry lies below the current destination.
        return NavHostFragment.findNavController(this).previousBackStackEntry == null
    }

    fun showError(error: String, throwable: Throwable?) {
        // An empty error falls back to the default string, but the analytics call below still
        // receives the original, possibly empty, error.
        val message = if (error.isEmpty()) getString(R.string.Something_went_wrong_please_try_again_later) else error

        Toast.makeText(
            requireContext(),
            message,
            if(message.length > 60) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
        analytics.trackEvent(ErrorEvent(error, throwable), null)
    }
    
    companion object {
        @JvmStatic
        fun onFragmentCreated(fragment: BaseComposeFragment<*>) {
            // Only root destinations get a callback from here.
            if (!fragment.isRootDestination()) return
            
            var lastClickTime = 0L
            fragment.onBackPressed {
                val currentTime = System.currentTimeMillis()
                // A press at 5000 ms stores 5000. A second press at 5200 gives 200 < 250 and
                // finishes the task, while one at 5300 only stores the new time. Since
                // lastClickTime starts at 0, the first press never finishes.
                if (currentTime - lastClickTime < 250) {
                    fragment.requireActivity().finishAndRemoveTask()
                } else {
                    lastClickTime = currentTime
                }
            }
        }
    }
}
