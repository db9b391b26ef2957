/*
 * Lays out the interests' social proof screen top to bottom: a back bar with progress, a title
 * naming the chosen categories, one row per content item, and a continue button. It holds no state
 * of its own: progress is read from the State it is given, and both clicks go straight to the
 * callbacks.
 */
package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.BackButtonBar
import unnamed.ContentItem
import unnamed.OnboardingProgress

/**
 * The interests' social proof: back, the progress bar, the picked interests, a lesson for each
 * (smaller pictures on a small screen) and continue.
 */
@Composable
fun InterestsSocialProofScreen(
    progress: State<OnboardingProgress?>,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    categories: List<InterestsCategory>,
    contentItems: List<ContentItem>,
    isSmallScreen: Boolean,
) {
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        // A progress that is not yet loaded (null) falls back to OnboardingProgress.DEFAULT.
        BackButtonBar(progress.value ?: OnboardingProgress.DEFAULT, true, onBackClick)
        // The category keys are joined with the default ", " separator into the title's argument:
        // TRAVEL and FOOD give "Travel, Food".
        Text(stringResource(R.string.onboarding_interests_social_proof_title, categories.joinToString { it.key }), Modifier.padding(16.dp))
        // Weighted to take the height left over, which keeps the continue button at the bottom.
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            contentItems.forEach { item ->
                Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Pictures shrink from 64dp to 40dp on a small screen; no content description
                    // is given.
                    Image(painterResource(item.drawableResId), null, Modifier.size(if (isSmallScreen) 40.dp else 64.dp))
                    Text(item.title, Modifier.padding(start = 12.dp))
                }
            }
        }
        Button(onClick = onContinueClick, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_next))
        }
    }
}
