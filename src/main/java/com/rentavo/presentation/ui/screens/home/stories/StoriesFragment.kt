/*
 * Shows a lesson's story slides full screen, one at a time, and leaves after the last one. Content
 * collects the slide list from the view model, keeps only StorySlide entries, and remembers the
 * index of the slide on screen. SlideContent picks a view for that slide and starts its sounds;
 * slideText turns the other slide types into one line of text. The close button, a tap on the last
 * slide and the system back press all call the same viewModel.backNavigation. The back callback is
 * registered in setupViews and removed in clearBackPressCallback.
 */
package com.rentavo.presentation.ui.screens.home.stories

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.DailyWord
import unnamed.DailyWordTeaser
import unnamed.DayStreakSlide
import unnamed.LessonCompletedSlide
import unnamed.LoadingIndicator
import unnamed.LocalCustomTypography
import unnamed.Navigator
import unnamed.NewWordsSlide
import unnamed.PerfectSlide
import unnamed.ScenarioCompletedSlide
import unnamed.SkillsSlide
import unnamed.StorySlide
import unnamed.VocabularyProgress
import unnamed.WordSlide

/**
 * The lesson's story (the home's action_fragment_home_to_storiesFragment, "lesson_uuid"): its
 * slides one at a time with their place among them and their sounds (the daily word, skills and
 * vocabulary progress drawn as their views); a tap shows the next, the last one or the close
 * button (and back) leave.
 */
class StoriesFragment : ComposeFragment<StoriesViewModel>() {
  /**
   * Kept so clearBackPressCallback can remove it; it is null while no callback is registered.
   */
  private var backPressedCallback: OnBackPressedCallback? = null

  @Composable
  override fun Content(modifier: Modifier) {
    // Entries that are not StorySlide are dropped, so the counter and the tap limit count only
    // story slides. For example, 5 entries with 1 non-story entry show "1/4" through "4/4".
    val slides = viewModel.gifUrlsFlow.collectAsStateWithLifecycle().value.slides.filterIsInstance<StorySlide>()
    // Declared before the early return below, so the index keeps its remembered value while the
    // loading indicator is shown.
    var page by remember { mutableIntStateOf(0) }
    // Returning here means the tap handler and the close button do not exist until slides arrive.
    if (slides.isEmpty()) {
      LoadingIndicator()
      return
    }
    // A tap anywhere advances the slide. With 3 slides, taps move page from 0 to 1 to 2, and a tap
    // on index 2 (lastIndex) calls backNavigation instead.
    Box(
        Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(ColorConstants.gradientStart, ColorConstants.gradientEnd)))
            .clickable { if (page < slides.lastIndex) page++ else viewModel.backNavigation() },
    ) {
      Column(
          Modifier.statusBarsPadding().padding(20.dp).align(Alignment.Center),
          verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        // The counter is 1-based: page 0 of 3 reads "1/3".
        Text("${page + 1}/${slides.size}", color = ColorConstants.textSecondary)
        SlideContent(slides[page])
      }
      // The close button calls the same exit as a tap on the last slide.
      IconButton(R.drawable.ic_close, Modifier.statusBarsPadding().padding(16.dp).align(Alignment.TopEnd), stringResource(R.string.onboarding_close), viewModel::backNavigation)
    }
  }

  /** A slide as its kind shows it, its sound played once as it comes up. */
  @Composable
  private fun SlideContent(slide: StorySlide) {
    // Keyed on the slide, so the sounds start again only when a different slide comes up, not on
    // every recomposition. Moving to the next slide cancels the running effect, as LaunchedEffect
    // does when its key changes.
    LaunchedEffect(slide) { playSlideSound(slide) }
    when (slide) {
      is DailyWord -> DailyWordSlideView(slide.data)
      is SkillsSlide -> SkillsSlideView(slide.data)
      is VocabularyProgress -> VocabularyProgressSlideView(slide.data)
      else -> Text(slideText(slide), style = LocalCustomTypography.current.body)
    }
  }

  private suspend fun playSlideSound(slide: StorySlide) {
    // The calls run one after another in the effect's coroutine. A lesson-completed slide adds the
    // sparkle sound to the two sounds a scenario-completed slide plays. Slide types not listed
    // here play no sound.
    when (slide) {
      is LessonCompletedSlide -> {
        viewModel.playSparkleSound()
        viewModel.playStarAndGemsSound()
        viewModel.playConfettiSound()
      }
      is ScenarioCompletedSlide -> {
        viewModel.playStarAndGemsSound()
        viewModel.playConfettiSound()
      }
      is DailyWord -> viewModel.playDailyWordSlideSound()
      is SkillsSlide -> viewModel.playSkillsSound()
      is DailyWordTeaser -> viewModel.playDailyWordTeaserSound()
      else -> {}
    }
  }

  /** What a slide tells, in a line. */
  @Composable
  private fun slideText(slide: StorySlide): String = when (slide) {
    is LessonCompletedSlide -> stringResource(R.string.str_story_completed, slide.data.minutes, slide.data.xp, slide.data.gems)
    is ScenarioCompletedSlide -> stringResource(R.string.str_story_completed, slide.data.minutes, slide.data.xp, slide.data.gems)
    is NewWordsSlide -> pluralStringResource(R.plurals.str_story_new_words, slide.newWords, slide.newWords)
    is PerfectSlide -> slide.text
    is WordSlide -> slide.word
    is DailyWordTeaser -> slide.data.word
    is VocabularyProgress -> pluralStringResource(R.plurals.str_story_new_words, slide.data.addition, slide.data.addition)
    is DayStreakSlide -> slide.data.streakDays.count { it > 0 }.let { pluralStringResource(R.plurals.share_streak_text, it, it) }
    else -> stringResource(R.string.str_story_next)
  }

  /**
   * Keeps the bottom navigation hidden while the story is shown.
   */
  override fun isBottomNavVisible(): Boolean = false

  /**
   * The dependencies come from the activity's fragment component. The `as` casts throw
   * ClassCastException if the providers return other types.
   */
  override fun injectDependencies(app: App) {
    val fragmentComponent = app.getFragmentComponent(requireActivity())
    viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
    val appComponent = fragmentComponent.appComponent
    analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
    bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
    appLanguageController = fragmentComponent.createAppLanguagesManager()
  }

  override fun createViewModel(provider: ViewModelProvider): StoriesViewModel {
    // requireArguments throws when the fragment has no arguments bundle. requireNotNull throws
    // when "lesson_uuid" is missing, so the screen cannot start without a lesson.
    val viewModel = provider.get(StoriesViewModel::class)
    // Load the stories for this lesson
    viewModel.loadLessonStories(requireNotNull(requireArguments().getString("lesson_uuid")))
    return viewModel
  }

  /**
   * The callback is removed and then set to null, so a second call does nothing and a later
   * setupViews registers a new callback.
   */
  override fun clearBackPressCallback() {
    super.clearBackPressCallback()
    backPressedCallback?.remove()
    backPressedCallback = null
  }

  override fun setupViews() {
    super.setupViews()
    // Bound to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
    // destroyed. A back press then goes through backNavigation instead of the default back
    // handling.
    backPressedCallback =
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
          viewModel.backNavigation()
        }
  }
}
