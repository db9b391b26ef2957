package unnamed

import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment

class MainFlowDestinationListener(val host: MainFlowHostFragment) :
    NavigationListener {
    override fun onNavigated(
        navController: NavController,
        destination: NavDestination
    ) {
        val c1 = host.viewModel
        val e = c1.userPreferences
        val a1 = destination.destination.id
        // The bottom nav shows on these five destinations; any other hides it.
        e.isBottomNavVisible =
            a1 == R.id.fragment_home || a1 == R.id.fragment_user_profile || a1 == R.id.fragment_league || a1 == R.id.allDailyWordsFragment || a1 == R.id.practiceFragment
        // allDailyWordsFragment and other destinations return here, so no analytics event is
        // tracked.
        val a2 = when (a1) {
            R.id.fragment_home -> BottomNavHomeBtn
            R.id.fragment_user_profile -> BottomNavProfileBtn
            R.id.fragment_league -> BottomNavLeagueBtn
            R.id.practiceFragment -> BottomNavPracticeBtn
            else -> return
        }
        c1.analytics.track(a2, null)
    }

}
