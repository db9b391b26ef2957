/*
 * Draws the age-restricted screen as one centred column: a title, a description, a full-width
 * button that calls onClickEmail and a text button that calls onLogoutClicked. The composable
 * keeps no state. Both callbacks go straight to the caller, which decides what writing to support
 * and signing out do.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/** The age-restricted screen: why the app is unavailable, write to support, sign out. */
@Composable
fun OnboardingAgeRentavoUnavailableScreen(onClickEmail: () -> Unit, onLogoutClicked: () -> Unit) {
    // Items sit 16 dp apart, and because spacedBy is given CenterVertically, the whole group stays
    // centred when it is shorter than the screen.
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_age_unavailable_title))
        Text(stringResource(R.string.onboarding_age_unavailable_description))
        Button(onClick = onClickEmail, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_age_unavailable_email))
        }
        TextButton(onClick = onLogoutClicked) { Text(stringResource(R.string.onboarding_age_unavailable_logout)) }
    }
}
