package com.rentavo.presentation.ui.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.v
import androidx.fragment.app.Fragment
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import unnamed.coa
import unnamed.io0
import unnamed.makeSystemBarsTransparent
import unnamed.o76
import unnamed.p84
import unnamed.qxa
import unnamed.rw5
import unnamed.sda
import unnamed.sza
import unnamed.ud
import unnamed.un0
import unnamed.zu0

abstract class BaseComposeFragment<VM : p84> : Fragment() {
    
    lateinit var viewModelProviderFactory: sda
    
    lateinit var analytics: AnalyticsImpl
    
    lateinit var bottomNavVisibilityController: zu0
    
    lateinit var appLanguageController: AppLanguagesManager
    
    protected var viewModel: VM? = null 
        private set 
    
    private var onBackPressedCallback: un0? = null
    
    open val keepAlive: Boolean
        get() = true
    
    abstract fun injectDependencies(mainApp: App)
    
    abstract fun createViewModel(factory: qxa): VM
    
    abstract fun setupViews()
    
    @Composable
    abstract fun Content(modifier: o76)
    
    /**
     * Dependencies are injected here so the lateinit fields are set before onCreateView reads
     * them. The cast fails if the application is not App.
     */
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
        bottomNavVisibilityController.b.value = Unit

        initializeLocale()

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(v.a)
            setContent {
                renderContent()
            }
        }
    }

    private fun initializeLocale() {
        rw5.I {
            appLanguageController.initializeLocale(this@BaseComposeFragment)
        }
    }
    
    @Composable
    fun renderContent() {
        io0.d(null, null, null) {
            Content(o76.a)
        }
    }
    
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // viewModel stays null until this point, so setupViews runs only after it is assigned.
        viewModel = createViewModel(qxa(this, viewModelProviderFactory))

        setupViews()

        if (hidesSystemBars()) setSystemBarsHidden(false)
    }
    
    final override fun onDestroyView() {
        // The back callback is cleared before super while the view still exists. The field is then
        // nulled, so a repeated call skips e().
        clearBackPressCallback()
        
        if (hidesSystemBars()) setSystemBarsHidden(true)
        
        super.onDestroyView()
    }
    
    open fun hasCustomBackHandling(): Boolean = false

    open fun hasToolbar(): Boolean = false
    
    open fun hidesSystemBars(): Boolean = false
    
    open fun clearBackPressCallback() {
        onBackPressedCallback?.e()
        onBackPressedCallback = null
    }
    
    fun setSystemBarsHidden(hidden: Boolean) {
        requireActivity().makeSystemBarsTransparent(hidden)
    }
    
    fun onBackPressed(callback: () -> Unit) {
        // This is tied to viewLifecycleOwner, so call it only while the fragment's view exists.
        onBackPressedCallback = coa.g(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            callback()
        }
    }
    
    fun isRootDestination(): Boolean {
        return sza.z(this).c() == null
    }

    fun showError(error: String, throwable: Throwable?) {
        // An empty error shows the generic string, but analytics still receives the original,
        // possibly empty, text.
        val message = if (error.isEmpty()) getString(R.string.Something_went_wrong_please_try_again_later) else error

        // Messages longer than 60 characters use LENGTH_LONG. Exactly 60 stays short.
        Toast.makeText(
            requireContext(),
            message,
            if(message.length > 60) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
        analytics.trackEvent(ud(error, throwable), null)
    }
    
    companion object {
        @JvmStatic
        fun onFragmentCreated(fragment: BaseComposeFragment<*>) {
            // Only root destinations get the double-press exit handler. Other fragments register
            // nothing here.
            if (!fragment.isRootDestination()) return
            
            var lastClickTime = 0L
            fragment.onBackPressed {
                val currentTime = System.currentTimeMillis()
                // Two presses within 250 ms close the task, e.g. 1000 then 1200 ms. With 1000 then
                // 1300 ms the handler only records 1300. The first press never closes, since
                // lastClickTime starts at 0.
                if (currentTime - lastClickTime < 250) {
                    fragment.requireActivity().finishAndRemoveTask()
                } else {
                    lastClickTime = currentTime
                }
            }
        }
    }
}
