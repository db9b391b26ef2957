/*
 * Draws the initial onboarding screen as a full-screen video surface behind a column of buttons at
 * the bottom. The column's contents switch on showAgreement: either the first choice (get started,
 * have an account) or the sign-up options with the agreement link. Every button only forwards to a
 * callback the caller supplies. The caller therefore owns showAgreement and must flip it when get
 * started or back is pressed.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.rentavo.app.R

/**
 * The initial screen: the welcome video behind, get started and "I have an account"; once started,
 * the sign-up options (Google, email) and the agreement, back returning to get started.
 */
@Composable
fun InitialScreen(
    welcomeVideoPreloader: WelcomeVideoPreloader,
    showAgreement: Boolean,
    getStartedClicked: () -> Unit,
    onHaveAccountClick: () -> Unit,
    onBack: () -> Unit,
    onSignupWithGoogleClick: () -> Unit,
    onSignupWithEmailClick: () -> Unit,
    onAgreementClick: () -> Unit,
) {
    // The player is fetched once per preloader instance and reused across recompositions; passing
    // a different preloader object calls preload again.
    val player = remember(welcomeVideoPreloader) { welcomeVideoPreloader.preload().session.exoPlayer }
    Box(Modifier.fillMaxSize()) {
        // The factory runs only when the view is first created, so the surface is attached and
        // playback requested once, not on every recomposition.
        AndroidView(
            factory = { context ->
                SurfaceView(context).also { view ->
                    player.setVideoSurfaceView(view)
                    player.playWhenReady = true
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Back is intercepted only while the sign-up options are shown; on the first choice it
        // falls through to the default back handling.
        BackHandler(enabled = showAgreement, onBack = onBack)
        // Drawn after the video inside the Box, so the buttons sit on top of it, aligned to the
        // bottom edge.
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (showAgreement) {
                Button(onClick = onSignupWithGoogleClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.initial_signup_google))
                }
                OutlinedButton(onClick = onSignupWithEmailClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.initial_signup_email))
                }
                TextButton(onClick = onAgreementClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.initial_agreement))
                }
            } else {
                Button(onClick = getStartedClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.initial_get_started))
                }
                TextButton(onClick = onHaveAccountClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.initial_have_account))
                }
            }
        }
    }
}
