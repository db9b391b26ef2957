package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Makes view models from their providers, found by the view model's class (or a class the asked
 * one is a supertype of). [size] is how many providers the map was built with.
 */
class FeatureTogglesViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
    private val size: Int,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return modelClass.cast(provider.get())!!
    }
}
