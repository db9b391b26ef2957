package com.rentavo.presentation.ui.screens.home.stories

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.HomeToStoriesFragmentArgs

/** A passed lesson's story, opened from the home through the main graph, shows what the lesson gave, a slide at a time. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoriesFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun aPassedLessonsStoryShowsItsSlidesInTurn() {
        host.standIn!!.store.user("u8").progress["lesson-1"] = "completed"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        controller.navigate(HomeToStoriesFragmentArgs("lesson-1"))
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is StoriesFragment && it.isResumed } }
        val stories = activity.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().single()

        val first = listOf("1/2", "Done in 5 min: 10 xp, 10 gems")
        host.idleUntil { host.texts(stories).containsAll(first) }
        assertTrue(host.texts(stories).toString(), host.texts(stories).containsAll(first))
        host.tap(stories.requireView(), "Done in 5 min: 10 xp, 10 gems")
        assertTrue(host.texts(stories).toString(), "2/2" in host.texts(stories))
    }
}
