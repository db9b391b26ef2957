package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The splash screen (SplashContent): the logo in the middle and, once the start could not be
 * resolved ([showButtons]), a retry and a log-out button at the bottom, held while an attempt runs
 * ([isLoading]); a tap on the logo opens the developer options ([onDevOptionsClick]). The animated
 * Rive logo (R.raw.splash_logo) the app draws where its animation support allows is not served
 * here, so the static logo is drawn.
 */
@Composable
fun SplashLogo(
    showButtons: Boolean,
    isLoading: Boolean,
    onRetryClick: () -> Unit,
    onClickLogout: () -> Unit,
    onDevOptionsClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A tap on the logo opens the developer options.
            Image(
                painter = painterResource(R.drawable.ic_rentavo_logo),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.size(135.dp, 46.dp).clickable(onClick = onDevOptionsClick),
            )
        }
        AnimatedVisibility(
            visible = showButtons,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SplashButtons(onRetryClick, onClickLogout, isLoading)
        }
    }
}

/** Retry and log out; both wait while an attempt is running, the retry showing its progress. */
@Composable
private fun SplashButtons(onRetryClick: () -> Unit, onClickLogout: () -> Unit, isLoading: Boolean) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = onRetryClick, enabled = !isLoading) {
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            else Text(stringResource(R.string.str_retry))
        }
        TextButton(onClick = onClickLogout, enabled = !isLoading) {
            Text(stringResource(R.string.str_btn_log_out))
        }
    }
}
