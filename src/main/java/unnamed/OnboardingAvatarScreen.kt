/*
 * Renders the onboarding avatar step from flags and callbacks the caller passes in, and holds no
 * state of its own. Back, the progress bar, the title and the add badge each follow one parameter.
 * The picked picture arrives as a ProfilePictureSelection, and its type decides what is bold: a
 * GallerySelection marks the own-photo button, and an AvatarSelection marks the equal preset. The
 * source dialog is drawn whenever isSourceDialogShown is true, and its buttons only call back, so
 * it stays open until the caller turns that flag off.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The onboarding's avatar screen (OnboardingAvatarFragment): back unless it is the root, the
 * progress bar and title while shown, the learner's own picture (its add badge while shown), which
 * opens the source dialog (gallery, camera, delete), the preset avatars (the picked one in bold,
 * as the edit profile shows them) and next, enabled once a picture is picked.
 */
@Composable
fun OnboardingAvatarScreen(
    isSourceDialogShown: Boolean,
    selectedPicture: ProfilePictureSelection?,
    onDismissSourceDialog: () -> Unit,
    onDeletePicture: () -> Unit,
    onPickFromGallery: () -> Unit,
    onTakePhoto: () -> Unit,
    isAddBadgeVisible: Boolean,
    isTitleVisible: Boolean,
    isProgressBarVisible: Boolean,
    onCameraAvatarClicked: () -> Unit,
    onAvatarClicked: (Avatar) -> Unit,
    avatars: List<Avatar>,
    onClickNext: () -> Unit,
    onClickBack: () -> Unit,
    progress: State<OnboardingProgress>,
    isRoot: Boolean,
    isNextEnabled: State<Boolean>,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Back is hidden when this screen is the root, since there is nothing below it to return
        // to.
        if (!isRoot) {
            TextButton(onClick = onClickBack) { Text(stringResource(R.string.onboarding_back)) }
        }
        if (isProgressBarVisible) {
            // The bar is drawn at the step's end value, with to divided by 100 to fit the 0 to 1
            // range, so to = 40 fills 0.4 of the width. from is not read here.
            LinearProgressIndicator(progress = { progress.value.to / 100f }, modifier = Modifier.fillMaxWidth())
        }
        if (isTitleVisible) {
            Text(stringResource(R.string.onboarding_avatar_title), Modifier.padding(top = 16.dp))
        }
        // The own-photo button opens the source dialog through the caller. The plus prefix shows
        // while the add badge is visible.
        TextButton(onClick = onCameraAvatarClicked) {
            val label = stringResource(R.string.onboarding_avatar_add_photo)
            Text(
                if (isAddBadgeVisible) "+ $label" else label,
                fontWeight = if (selectedPicture is GallerySelection) FontWeight.Bold else null,
            )
        }
        Text(stringResource(R.string.onboarding_avatar_choose_avatar))
        // weight(1f) gives the preset row the height left over after the fixed items, which keeps
        // next at the bottom.
        LazyRow(Modifier.weight(1f)) {
            itemsIndexed(avatars) { index, avatar ->
                val chosen = (selectedPicture as? AvatarSelection)?.avatar == avatar
                TextButton(onClick = { onAvatarClicked(avatar) }) {
                    // Presets are labelled by their 1-based position, so the first avatar shows 1.
                    // A preset is bold only when the selection is an AvatarSelection equal to it.
                    // A null or gallery selection leaves every preset plain.
                    Text("${index + 1}", fontWeight = if (chosen) FontWeight.Bold else null)
                }
            }
        }
        // The enabled state is read from isNextEnabled inside this composable, so a change to it
        // recomposes the button.
        Button(onClick = onClickNext, enabled = isNextEnabled.value, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_next))
        }
    }
    // The dialog sits after the column, so it draws over the screen. Its three choices are stacked
    // in the confirm slot, and none of them closes the dialog here.
    if (isSourceDialogShown) {
        AlertDialog(
            onDismissRequest = onDismissSourceDialog,
            text = { Text(stringResource(R.string.how_would_you_like_to_add_an_image)) },
            confirmButton = {
                Column {
                    TextButton(onClick = onPickFromGallery) { Text(stringResource(R.string.upload_gallery)) }
                    TextButton(onClick = onTakePhoto) { Text(stringResource(R.string.upload_camera)) }
                    TextButton(onClick = onDeletePicture) { Text(stringResource(R.string.delete)) }
                }
            },
        )
    }
}
