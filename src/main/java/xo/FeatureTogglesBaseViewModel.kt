package xo

import androidx.lifecycle.ViewModel

/** The base of the feature toggles screen's view model: it runs its work in viewModelScope. */
abstract class FeatureTogglesBaseViewModel : ViewModel()
