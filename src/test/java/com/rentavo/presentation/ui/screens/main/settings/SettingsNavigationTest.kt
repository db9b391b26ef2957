/*
 * Checks, without showing any screen, that each settings entry resolves to the expected fragment
 * class in the main navigation graph. A controller is built on a bare activity, the graph is
 * inflated, and the settings node is found inside the profile subgraph. Each id is then read
 * either as an action of that node or as a destination id in the subgraph, and the destination's
 * class name is compared. The support screen's own action to contact support is checked the same
 * way.
 */
package com.rentavo.presentation.ui.screens.main.settings

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.R
import com.rentavo.presentation.features.lessonsettings.LessonSettingsFragment
import com.rentavo.presentation.features.support.SupportFragment
import com.rentavo.presentation.features.support.contact.ContactSupportFragment
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageFragment
import com.rentavo.presentation.ui.screens.main.settings.edit.EditProfileFragment
import com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorFragment
import com.rentavo.presentation.ui.screens.main.settings.goal.LearningGoalFragment
import com.rentavo.presentation.ui.screens.main.settings.interests.InterestsFragment
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageFragment
import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each id the settings screen navigates by reaches its screen in the main graph, as the activity's controller reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {
    @Test
    fun theSettingsRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain controller with a fragment navigator registered is enough for the inflater to
        // read fragment destinations. No nav host fragment is needed and no navigation happens.
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        // The profile entry is a nested graph, so the settings node and the screens it opens are
        // found inside it, not at the top of the graph.
        val profile = graph.findNode(R.id.profileFragment) as NavGraph
        val settings = profile.findNode(R.id.settingsFragment)!!
        fun opened(id: Int): String {
            // An id that the settings node has no action for is looked up as a destination id.
            // Either way, a missing node or a destination that is not a fragment fails the cast.
            val target = settings.getAction(id)?.destinationId ?: id
            return (profile.findNode(target) as FragmentNavigator.Destination).className
        }
        assertEquals(EditProfileFragment::class.java.name, opened(R.id.navEditProfile))
        assertEquals(NativeLanguageFragment::class.java.name, opened(R.id.navNativeLanguage))
        assertEquals(AppLanguageFragment::class.java.name, opened(R.id.navToAppLanguage))
        assertEquals(EnglishLevelSelectorFragment::class.java.name, opened(R.id.action_settingsFragment_to_englishLevelSelectorFragment))
        assertEquals(LearningGoalFragment::class.java.name, opened(R.id.navLearningGoal))
        assertEquals(InterestsFragment::class.java.name, opened(R.id.navInterests))
        assertEquals(NotificationsFragment::class.java.name, opened(R.id.navNotifications))
        assertEquals(LessonSettingsFragment::class.java.name, opened(R.id.action_settingsFragment_to_lessonSettingsFragment))
        assertEquals(SupportFragment::class.java.name, opened(R.id.navSupport))
        val support = profile.findNode(R.id.navSupport)!!
        // The contact screen is reached by the support screen's action, and its target must also
        // sit in the profile subgraph.
        val contact = support.getAction(R.id.action_supportFragment_to_contactSupportFragment)!!.destinationId
        assertEquals(ContactSupportFragment::class.java.name, (profile.findNode(contact) as FragmentNavigator.Destination).className)
    }
}
