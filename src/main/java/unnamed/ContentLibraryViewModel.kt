package unnamed

import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.entities.ScenarioEndlessCategories
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow

class ContentLibraryViewModel(
    private val analyticsTracker: AnalyticsImpl,
    private val contentLibraryUseCase: ContentLibraryUseCase,
) : NavDirectionsViewModelImpl(),
    ContentLibraryContract {

    override val categories = MutableStateFlow<List<ScenarioEndlessCategories>>(emptyList())

    override val categoryLessons = MutableStateFlow<List<PreviewsPerCategory>>(emptyList())

    /**
     * Returns the previews of the first entry whose category matches category.kind. It returns an
     * empty list when nothing matches or categoryLessons is still empty.
     */
    override fun getLessonsForCategory(category: ScenarioEndlessCategories): List<ScenarioPreview> {
        return categoryLessons.value.firstOrNull { it.category == category.kind }?.previews
            ?: listOf()
    }

    /**
     * Starts true, so loading is reported before any data arrives.
     */
    override val isLoading = mutableStateOf(true)
    override val isOffline = mutableStateOf(false)
    override val isRetryVisible = mutableStateOf(false)
    override val isRefreshing = mutableStateOf(false)

    /**
     * The page-opened event is sent once per view model instance, at construction.
     */
    init {
        analyticsTracker.event(ContentLibraryEvents.PageOpened, null)
    }
}
