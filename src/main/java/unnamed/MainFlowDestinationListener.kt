/*
 * Reacts to each navigation destination change: it shows the host view model's navigator only on
 * five destinations, and it logs a bottom-navigation analytics event for four of them.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment

class MainFlowDestinationListener(val host: MainFlowHostFragment) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val c1 = host.viewModel
        val e = c1.navigator
        val a1 = destination.id
        e.setVisible(
            a1 == R.id.fragment_home || a1 == R.id.fragment_user_profile || a1 == R.id.fragment_league || a1 == R.id.allDailyWordsFragment || a1 == R.id.practiceFragment
        )
        // allDailyWordsFragment makes the navigator visible but has no event, so it returns here
        // before tracking, as every unlisted id does.
        val a2 = when (a1) {
            R.id.fragment_home -> BottomNavHomeBtn.INSTANCE
            R.id.fragment_user_profile -> BottomNavProfileBtn.INSTANCE
            R.id.fragment_league -> BottomNavLeagueBtn.INSTANCE
            R.id.practiceFragment -> BottomNavPracticeBtn.INSTANCE
            else -> return
        }
        c1.analytics.trackEvent(a2, null)
    }

}
