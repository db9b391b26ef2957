package unnamed

import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.entities.ScenarioEndlessCategories
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.loadScenariosOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.loadScenariosOnResult
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.loadScenariosPreviews
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onCreateYourOwnClickNavigate
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onCreateYourOwnClickOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onCreateYourOwnClickTrack
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onForYouClickLoadCategory
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onForYouClickOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onForYouClickSelectTab
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onForYouClickTrack
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onItemClickedOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onItemClickedResolveScenario
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onItemClickedTrack
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPopularClickLoadCategory
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPopularClickOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPopularClickSelectTab
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPopularClickTrack
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPracticeAgainClickLoadCategory
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPracticeAgainClickOnError
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPracticeAgainClickSelectTab
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.onPracticeAgainClickTrack
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The role-play scenarios screen (its pieces under `rolePlayScenarios/` name it
 * RolePlayViewModelImpl): the library's scenarios by category, the lessons of the category shown
 * ([categories]), and the three category tabs, whose selected flags are [isLoading] (For you),
 * [isOffline] (Popular) and [isRetryVisible] (Practice again); [isRefreshing] tells whether the
 * Practice again tab has lessons.
 */
class RolePlayViewModelImpl(
    internal val analyticsTracker: AnalyticsImpl,
    internal val contentLibraryUseCase: ContentLibraryUseCase,
) : NavDirectionsViewModelImpl(),
    ContentLibraryContract {

    override val categories = MutableStateFlow<List<ContentPreview>>(emptyList())

    override val categoryLessons = MutableStateFlow<List<PreviewsPerCategory>>(emptyList())

    /**
     * Returns the previews of the first entry whose category matches category.kind. It returns an
     * empty list when nothing matches or categoryLessons is still empty.
     */
    override fun getLessonsForCategory(category: ScenarioEndlessCategories): List<ContentPreview> {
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
        analyticsTracker.trackEvent(ContentLibraryEvents.PageOpened, null)
        loadScenarios()
    }

    /** Loads the library's scenarios and shows the For you lessons; a failure goes to handleError. */
    fun loadScenarios() {
        doSingleAction(
            "loadScenarios",
            onError = { loadScenariosOnError(it) },
            onSuccess = { @Suppress("UNCHECKED_CAST") loadScenariosOnResult(it as Result<ContentLibraryPreviews>) },
        ) { loadScenariosPreviews() }
    }

    fun onForYouClick() {
        doSingleAction(
            "onForYouClick",
            onError = { onForYouClickOnError(it) },
            onStart = { onForYouClickSelectTab() },
            onSuccess = { onForYouClickTrack() },
        ) { onForYouClickLoadCategory() }
    }

    fun onPopularClick() {
        doSingleAction(
            "onPopularClick",
            onError = { onPopularClickOnError(it) },
            onStart = { onPopularClickSelectTab() },
            onSuccess = { onPopularClickTrack() },
        ) { onPopularClickLoadCategory() }
    }

    fun onPracticeAgainClick() {
        doSingleAction(
            "onPracticeAgainClick",
            onError = { onPracticeAgainClickOnError(it) },
            onStart = { onPracticeAgainClickSelectTab() },
            onSuccess = { onPracticeAgainClickTrack() },
        ) { onPracticeAgainClickLoadCategory() }
    }

    /**
     * A premium-locked scenario opens the paywall; another opens the scenario's details, its small
     * image taken from the list shown. The selection is tracked once the tap is handled.
     */
    fun onItemClicked(scenarioId: String, isPremiumLocked: Boolean) {
        doSingleAction(
            "onItemClicked",
            onError = { onItemClickedOnError(it) },
            onSuccess = { result ->
                // The scenario's fetch comes back as a Result: a failed one is an error here too.
                val failure = (result as? Result<*>)?.exceptionOrNull()
                if (failure != null) onItemClickedOnError(failure) else onItemClickedTrack()
            },
        ) { onItemClickedResolveScenario(scenarioId, isPremiumLocked) }
    }

    /** Create your own: the paywall in the scenario context when [isRolePlayScenario], else the create screen. */
    fun onCreateYourOwnClick(isRolePlayScenario: Boolean) {
        doSingleAction(
            "onCreateYourOwnClick",
            onError = { Logger.onCreateYourOwnClickOnError(it) },
            onStart = { onCreateYourOwnClickTrack() },
        ) { onCreateYourOwnClickNavigate(isRolePlayScenario) }
    }
}
