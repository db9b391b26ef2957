package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Makes the view models of one screen from the object graph: each view model class maps to the
 * provider that builds it. A class without a provider is a wiring fault and fails at once.
 */
class InjectingViewModelFactory(
    private val providers: Map<Class<*>, Provider<*>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("No provider for view model ${modelClass.name}")
        return modelClass.cast(provider.get())!!
    }
}
