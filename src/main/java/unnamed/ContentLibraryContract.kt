package unnamed

import androidx.compose.runtime.MutableState
import com.rentavo.domain.entities.ScenarioEndlessCategories
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the role-play scenarios screen reads of its view model (RolePlayViewModelImpl's members):
 * the lessons shown, the scenarios by category, and the tab flags.
 */
interface ContentLibraryContract {
    val categories: MutableStateFlow<List<ContentPreview>>
    val categoryLessons: MutableStateFlow<List<PreviewsPerCategory>>
    fun getLessonsForCategory(category: ScenarioEndlessCategories): List<ContentPreview>
    val isLoading: MutableState<Boolean>
    val isOffline: MutableState<Boolean>
    val isRetryVisible: MutableState<Boolean>
    val isRefreshing: MutableState<Boolean>
}
