package com.rentavo.presentation.ui.screens.lessons

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.chat.ChatFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.lessons.dailyword.DailyWordFragment
import com.rentavo.start.StartRunner
import com.rentavo.start.installStoreHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.rentavo.presentation.ui.screens.lessons.articles.ArticlesFragment
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkFragment
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkViewModelImpl
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemFragment
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment
import unnamed.ActionArticlesToReadAndTalk
import unnamed.ContentLibraryToReadAndTalkArgs
import unnamed.ToContentLibraryArgs

/**
 * The content library's screens, opened through the main graph on the backend's stand-in. A test that goes on
 * into a chat has a class (a JVM) of its own.
 */
abstract class ContentLibraryScreens {
    protected val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    protected lateinit var activity: FragmentActivity

    protected fun library(state: SubscriptionState): ContentLibraryFragment {
        open(ToContentLibraryArgs(state, false))
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentLibraryFragment && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<ContentLibraryFragment>().single()
    }

    /** Goes from the main graph's start by [directions]. */
    protected fun open(directions: NavDirections) {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        controller.navigate(directions)
    }
}

/** The content library, opened through the main graph, shows the backend's role plays and articles and opens a tapped one. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentLibraryFragmentTest : ContentLibraryScreens() {
    @Test
    fun theLibraryShowsTheBackendsItemsAndATappedArticleOpensIt() {
        val library = library(SubscriptionState.Premium)
        val items = listOf("At the doctor's", "Five tips for your first trip abroad")
        host.idleUntil { host.texts(library).containsAll(items) }
        assertTrue(host.texts(library).toString(), host.texts(library).containsAll(items))
        // The close button, its art a placeholder, says its word.
        host.clickable(library.requireView(), "Close")

        host.tap(library.requireView(), "Five tips for your first trip abroad")
        host.idleUntil { library.viewModel.navigationEvents.replayCache.isNotEmpty() }
        val opened = library.viewModel.navigationEvents.replayCache.last().content as ContentLibraryToReadAndTalkArgs
        assertEquals("article-1", opened.item.itemId)
    }

    @Test
    fun aFreeLearnersTappedRolePlayOpensThePaywallWithThePlansAndSubscribingStaysUnpaid() {
        // RevenueCat's server is the backend's stand-in and the Play Store's billing service is on the device.
        val app = RuntimeEnvironment.getApplication() as App
        installStoreHost(app)
        // The app's language, which the paywall's texts follow, and the app text that the onboarding fetches.
        runBlocking {
            (app.component.localDataManagerProvider.get() as AppDataStore).storeLocale("en")
            (app.component.tutorProvider.get() as MetaGatewayImpl).fetchAndCacheAppText().getOrThrow()
        }
        val library = library(SubscriptionState.Free)
        host.idleUntil { "At the doctor's" in host.texts(library) }
        host.tap(library.requireView(), "At the doctor's")
        fun paywall() = activity.supportFragmentManager.fragments.filterIsInstance<PaywallFragment>().singleOrNull { it.isResumed }
        host.idleUntil { paywall()?.let { "\$59.99" in host.texts(it) } == true }
        val fragment = paywall()!!
        assertEquals(OpeningContext.scenario, fragment.viewModel.uiState.value.openingContext)
        val plans = listOf("Choose your plan", "Subscribe", "Monthly", "\$9.99", "Three months", "\$24.99", "Annual", "\$59.99")
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(plans))

        // The store refuses the purchase: the paywall says so and stays, its plans offered.
        ShadowToast.reset()
        host.tap(fragment.requireView(), "Subscribe")
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null && !fragment.viewModel.busy.value }
        assertEquals(fragment.getString(R.string.Something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.isResumed && host.texts(fragment).containsAll(plans))
        // Its Close goes back to the library.
        host.tap(fragment.requireView(), "Close")
        host.idleUntil { paywall() == null && library.isResumed }
        assertTrue(library.isResumed)
    }

    @Test
    fun seeAllArticlesListsThemByCategoryAndATappedOneOpens() {
        val library = library(SubscriptionState.Premium)
        library.viewModel.onSeeAllArticlesClick(false)
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ArticlesFragment && it.isResumed } }
        val articles = activity.supportFragmentManager.fragments.filterIsInstance<ArticlesFragment>().single()
        host.idleUntil { host.texts(articles).containsAll(listOf("Travel", "Five tips for your first trip abroad")) }

        host.tap(articles.requireView(), "Five tips for your first trip abroad")
        host.idleUntil { articles.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals("article-1", (articles.viewModel.navigationEvents.replayCache.last().content as ActionArticlesToReadAndTalk).item.itemId)
    }
}

/** The library's daily lessons: the day's word and its chat. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentLibraryDailyLessonsTest : ContentLibraryScreens() {
    @Test
    fun dailyLessonsShowsTheDaysWordAndLetsTalkOpensTheDailyLessonsChat() {
        val library = library(SubscriptionState.Free)
        host.idleUntil { "Daily lessons" in host.texts(library) }
        host.tap(library.requireView(), "Daily lessons")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is DailyWordFragment && it.isResumed } }
        val word = activity.supportFragmentManager.fragments.filterIsInstance<DailyWordFragment>().single()
        host.idleUntil { word.viewModel.uiState.value.word.isNotEmpty() && word.viewModel.uiState.value.word in host.texts(word) }
        assertTrue(host.texts(word).toString(), word.viewModel.uiState.value.word in host.texts(word))
        host.tap(word.requireView(), "Let's talk")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ChatFragment && it.isResumed } }
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        host.idleUntil { "Speak" in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Speak" in host.texts(chat))
    }
}

/** An article opened from the library and its chat. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentLibraryArticleTest : ContentLibraryScreens() {
    @Test
    fun anOpenedArticleShowsItsTextAndLetsTalkOpensItsChat() {
        val library = library(SubscriptionState.Premium)
        host.idleUntil { "Five tips for your first trip abroad" in host.texts(library) }
        host.tap(library.requireView(), "Five tips for your first trip abroad")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ReadAndTalkFragment && it.isResumed } }
        val article = activity.supportFragmentManager.fragments.filterIsInstance<ReadAndTalkFragment>().single()
        host.idleUntil { host.texts(article).any { it.startsWith("Pack light.") } }
        assertTrue(host.texts(article).toString(), host.texts(article).any { it.startsWith("Pack light.") })

        host.tap(article.requireView(), "Let's talk")
        val viewModel = article.viewModel as ReadAndTalkViewModelImpl
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_readAndTalkFragment_to_chatFragment, viewModel.navigationEvents.replayCache.last().content.actionId)
        assertEquals("article-1", viewModel.chatSession.chatArgs!!.articleId)
    }
}

/** A role play opened from the library and its chat. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentLibraryRolePlayTest : ContentLibraryScreens() {
    @Test
    fun aTappedRolePlayShowsItsDetailsAndLetsTalkOpensItsChat() {
        val library = library(SubscriptionState.Premium)
        host.idleUntil { "At the doctor's" in host.texts(library) }
        host.tap(library.requireView(), "At the doctor's")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is RolePlayItemFragment && it.isResumed } }
        val details = activity.supportFragmentManager.fragments.filterIsInstance<RolePlayItemFragment>().single()
        host.idleUntil { "Describe how you feel to a doctor." in host.texts(details) }
        assertTrue(host.texts(details).toString(), host.texts(details).containsAll(listOf("At the doctor's", "Describe how you feel to a doctor.")))

        host.tap(details.requireView(), "Let's talk")
        host.idleUntil { details.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_rolePlayItemFragment_to_chatFragment, details.viewModel.navigationEvents.replayCache.last().content.actionId)
        assertEquals("scenario-1", details.viewModel.chatSession.chatArgs!!.scenarioId)
    }
}
