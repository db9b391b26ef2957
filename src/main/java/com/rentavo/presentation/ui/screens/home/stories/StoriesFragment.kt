package com.rentavo.presentation.ui.screens.home.stories

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.app.R
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ClickableIcon
import unnamed.CloseIconColor
import unnamed.ComposeFragment
import unnamed.FullScreenLoader
import unnamed.IndicatorColor
import unnamed.ProgressActiveColor
import unnamed.ProgressInactiveColor
import unnamed.StoriesFragmentArgs
import unnamed.StoriesGradientEnd
import unnamed.StoriesGradientStart
import unnamed.StoriesPager
import unnamed.TakeawayBackgroundColor
import unnamed.TakeawayOverlayColor
import unnamed.TakeawayOverlayTopColor
import unnamed.TakeawaySlide
import unnamed.ViewModelResolver

class StoriesFragment : ComposeFragment<StoriesViewModel>() {
  private val args: StoriesFragmentArgs by navArgs()

  private var backPressedCallback: OnBackPressedCallback? = null

  @Composable
  override fun Content(modifier: Modifier) {
    // Kept as a State rather than a delegated value so it can be passed on to StorySlideContent.
    val uiState = viewModel!!.uiState.collectAsStateWithLifecycle()
    val isLoading by viewModel!!.isLoading.asStateFlow().collectAsStateWithLifecycle()

    val backgroundColors = remember {
      mutableStateOf(listOf(StoriesGradientStart, StoriesGradientEnd)) }
    val closeIconTint = remember { mutableStateOf(CloseIconColor) }
    val progressColor = remember { mutableStateOf(ProgressActiveColor) }
    val progressTrackColor = remember { mutableStateOf(ProgressInactiveColor) }

    // Every remember call above sits before this return, so the colour state keeps its slot and
    // value while the loader is showing.
    if (isLoading) {
      FullScreenLoader()
      return
    }

    if (uiState.value.slides.isEmpty()) return

    // The play flags and the current page are remembered inside this Box, so they start over
    // whenever loading or empty slides take it out of composition.
    Box(
        modifier = Modifier.fillMaxSize().background(Brush.linearGradient(backgroundColors.value)),
    ) {
      // Flags shared between the page change handler and the slide content
      val introPlayed = remember { mutableStateOf(false) }
      val starsAndGemsPlayed = remember { mutableStateOf(false) }
      val confettiPlayed = remember { mutableStateOf(false) }
      val starsPlayed = remember { mutableStateOf(false) }
      val skillsPlayed = remember { mutableStateOf(false) }
      val streakPlayed = remember { mutableStateOf(false) }
      val sparklePlayed = remember { mutableStateOf(false) }
      val dailyWordSlidePlayed = remember { mutableStateOf(false) }
      val dailyWordTeaserPlayed = remember { mutableStateOf(false) }
      val challengesPlayed = remember { mutableStateOf(false) }
      val summaryPlayed = remember { mutableStateOf(false) }
      val showTakeawayBackground = remember { mutableStateOf(false) }
      val currentPage = remember { mutableIntStateOf(0) }

      val takeawaySlide = uiState.value.slides.filterIsInstance<TakeawaySlide>().firstOrNull()
      // The takeaway slide is only shown when it is enabled
      val visibleSlides = uiState.value.slides.filterNot {
        // Only the first takeaway slide is checked; when it is missing or disabled, every takeaway
        // slide is dropped, and when it is enabled, all of them stay.
        it is TakeawaySlide && (takeawaySlide == null || !takeawaySlide.enabled)
      }

      // Drawn before the pager Box so it sits behind the slides; the page change handler turns it
      // on through showTakeawayBackground.
      if (showTakeawayBackground.value && takeawaySlide != null && takeawaySlide.enabled) {
        Box(
            modifier = Modifier.fillMaxSize().background(TakeawayBackgroundColor),
        ) {
          Column(
              modifier = Modifier.fillMaxSize(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            // Each image has weight 1f, so the two split the column height evenly.
            Image(
                painter = painterResource(R.drawable.takeaway_story_bg_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.takeaway_story_bg_bottom),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentScale = ContentScale.Crop,
            )
          }
          // Drawn after the images, so this gradient covers both of them.
          Box(
              modifier =
                  Modifier.fillMaxSize()
                      .background(
                          Brush.verticalGradient(
                              listOf(
                                  TakeawayOverlayTopColor.copy(alpha = 0.93f),
                                  TakeawayOverlayColor.copy(alpha = 0.85f),
                                  TakeawayOverlayColor.copy(alpha = 0.95f),
                              ))),
          )
        }
      }

      Box(
          modifier = Modifier.padding(horizontal = 15.dp).statusBarsPadding().padding(top = 5.dp),
      ) {
        // Keyed on visibleSlides, so the handler is rebuilt with the new list whenever the
        // filtered slides change.
        val onPageChanged = remember(this@StoriesFragment, visibleSlides) {
          StoriesPageChangeHandler(
              this@StoriesFragment,
              showTakeawayBackground,
              visibleSlides,
              introPlayed,
              backgroundColors,
              starsAndGemsPlayed,
              confettiPlayed,
              starsPlayed,
              skillsPlayed,
              streakPlayed,
              sparklePlayed,
              dailyWordSlidePlayed,
              dailyWordTeaserPlayed,
              challengesPlayed,
              summaryPlayed,
              currentPage,
              progressColor,
              progressTrackColor,
              closeIconTint,
          )
        }
        StoriesPager(
            visibleSlides.size,
            progressColor.value,
            progressTrackColor.value,
            listOf(IndicatorColor, IndicatorColor),
            12000,
            onPageChanged,
            viewModel!!::backNavigation,
            viewModel!!::trackStoryHold,
            viewModel!!::trackStoryNext,
            viewModel!!::trackStoryPrevious,
            rememberComposableLambda(
                -467336245,
                true,
                StorySlideContent(
                    introPlayed,
                    this@StoriesFragment,
                    starsAndGemsPlayed,
                    confettiPlayed,
                    starsPlayed,
                    skillsPlayed,
                    streakPlayed,
                    sparklePlayed,
                    dailyWordSlidePlayed,
                    dailyWordTeaserPlayed,
                    challengesPlayed,
                    summaryPlayed,
                    uiState,
                )),
        )
      }

      // Close button
      ClickableIcon(
          R.drawable.ic_close,
          Modifier.statusBarsPadding()
              .padding(top = 46.dp, end = 20.dp)
              .size(32.dp)
              .align(Alignment.TopEnd),
          viewModel!!::backNavigation,
          tint = closeIconTint.value,
      )
    }
  }

  override fun hasToolbar(): Boolean = false

  override fun injectDependencies(app: App) {
    val fragmentComponent =
        app.getFragmentComponent(
            requireActivity(),
        )
    cachedHelper = fragmentComponent.cachedHelper()
    val appComponent = fragmentComponent.appComponent
    analytics = appComponent.analyticsProvider.get()
    preferences = appComponent.preferencesProvider.get()
    navigator = fragmentComponent.navigator()
  }

  override fun createViewModel(provider: ViewModelResolver): StoriesViewModel {
    val viewModel = provider.get(StoriesViewModel::class) as StoriesViewModel
    val lessonId = args.lessonId

    // Load stories and challenges for this lesson
    viewModel.loadLessonStories(lessonId)
    viewModel.loadLessonChallenges(lessonId)

    // Set after both loads have been started.
    viewModel.contentType = args.contentType

    return viewModel
  }

  /**
   * Cancelling in onStop stops any sound still playing once the screen is hidden.
   */
  override fun onStop() {
    super.onStop()

    val jobs = viewModel!!.soundJobs
    jobs.forEach { job -> job.cancel() }
    // Cleared after cancelling, so the next stop does not cancel the same jobs again.
    jobs.clear()
  }

  override fun clearBackPressCallback() {
    super.clearBackPressCallback()
    // Removed and then nulled, so a second call does nothing.
    backPressedCallback?.remove()
    backPressedCallback = null
  }

  override fun setupViews() {
    super.setupViews()
    backPressedCallback =
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
          viewModel!!.backNavigation()
        }
  }
}
