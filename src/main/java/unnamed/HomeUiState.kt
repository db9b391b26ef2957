package unnamed

import com.rentavo.domain.LessonVariant
import com.rentavo.presentation.SubscriptionState

/** The home header's counts, the user's subscription and the discount offer's countdown text (the crown's timer). */
data class HomeHeader(
    val streakCount: Int,
    val completedLessonsCount: Int,
    val totalGems: Int,
    val subscriptionState: SubscriptionState,
    val crownTimerText: String?,
)

/** What the home screen shows. */
data class HomeUiState(
    val header: HomeHeader,
    val items: List<Any>,
    val unlockItems: List<LessonUnlockItem>,
    val takeawayCard: TakeawayDisplayData?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val imageUrl: String,
    val takeawayStars: Int,
    val showInsufficientGems: Boolean,
    val dailyCardBackground: Int,
    val userName: String,
    val isTakeawayEnabled: Boolean,
    val lessonVariant: LessonVariant,
    val showAbortDailyLessonPopup: Boolean,
    val focusIndex: Int?,
    val showPersonalizationBanner: Boolean,
    val isEligibleForPaywall: Boolean,
    val streakRepairDialog: Int,
    val isPrimaryEnabled: Boolean,
    val isSecondaryEnabled: Boolean,
    val isTertiaryEnabled: Boolean,
    val canSkip: Boolean,
    val isRatingDialogVisible: Boolean,
    /** The free lessons gift dialog is open. */
    val showFreeLessonsGift: Boolean = false,
    /** The daily lesson may be reset (IsLessonResetEnabledUseCase). */
    val isLessonResetEnabled: Boolean = false,
)
