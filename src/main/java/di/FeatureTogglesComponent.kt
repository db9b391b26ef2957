package di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.rentavo.featuretoggles.impl.data.FeatureTogglesRepository
import com.rentavo.featuretoggles.impl.data.FeatureTogglesStorage
import com.rentavo.featuretoggles.impl.ui.AppHolder
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesViewModel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * The feature toggles screen's graph: one storage (one DataStore file per process, so the
 * application keeps one component) and one repository, and a view model for each screen.
 */
class FeatureTogglesComponent(context: Context) {
    private val appContext = context.applicationContext

    val storage: FeatureTogglesStorage by lazy {
        FeatureTogglesStorage(
            PreferenceDataStoreFactory.create(produceFile = { appContext.preferencesDataStoreFile("feature_toggles") }),
            Dispatchers.IO,
        )
    }

    val repository: FeatureTogglesRepository by lazy { FeatureTogglesRepository(storage) }

    val featureTogglesViewModelProvider: Provider<FeatureTogglesViewModel> =
        Provider { FeatureTogglesViewModel(repository, AppHolder(appContext)) }
}
