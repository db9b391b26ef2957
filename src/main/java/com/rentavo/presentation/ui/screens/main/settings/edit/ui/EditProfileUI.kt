/*
 * Lays out the profile-editing screen as one full-size column: a header with close and Save
 * actions, a centered avatar, the flag content, a name label and field, a read-only surname field,
 * and a footer pushed to the bottom. The caller supplies all state as parameters and State
 * objects. Every user action goes back up through the callbacks, so the composable holds no state
 * of its own. Only the name field reports edits.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import com.rentavo.presentation.ui.composeviews.input.InputField
import com.rentavo.presentation.ui.composeviews.settingsavatar.SettingsAvatar
import model.FlagItem

/**
 * The fields show whatever nameState and surnameState hold, so the caller changes the visible text
 * by updating those State values. isSaveEnabled passes straight to the header, where it controls
 * both the Save color and whether a tap on Save counts.
 */
@Composable
internal fun EditProfileUI(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onAddClick: () -> Unit,
    onFlagClick: (FlagItem) -> Unit,
    onFooterClick: () -> Unit,
    onNameChange: (String) -> Unit,
    flags: SnapshotStateList<FlagItem>,
    profilePictureUrl: String,
    isLoading: Boolean,
    nameState: State<String>,
    surnameState: State<String>,
    isSaveEnabled: Boolean,
) {

    Surface {

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // The callbacks are wrapped in new lambdas, so the header calls whatever functions
            // this screen was given.
            HeaderUI(
                onBackClick = { onBackClick() },
                onSaveClick = { onSaveClick() },
                enabled = isSaveEnabled
            )

            // The avatar is 96 across and centers itself through its own column alignment, while
            // the rest of the column stays start-aligned.
            SettingsAvatar(
                uri = profilePictureUrl,
                size = 96,
                onClick = {},
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.CenterHorizontally)
            )

            EditProfileContent(
                flags = flags, onFlagClick = { onFlagClick(it) }, onAddClick = { onAddClick() }
            )

            Text(
                text = stringResource(id = R.string.name),
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                style = LocalCustomTypography.current.labelLarge
            )

            // Typed text goes out through onNameChange. The field keeps showing nameState until
            // the caller writes the new value into it.
            InputField(
                hint = LocalCustomTypography.current.labelMedium,
                text = LocalCustomTypography.current.bodyLarge,
                errorId = R.string.name_error,
                isError = false,
                state = nameState,
                onTextChange = { onNameChange(it) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            )

            Text(
                text = stringResource(id = R.string.surname),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = LocalCustomTypography.current.labelLarge
            )

            // This field is disabled and its change callback does nothing, so the surname is
            // display-only and comes only from surnameState.
            InputField(
                hint = LocalCustomTypography.current.labelMedium,
                text = LocalCustomTypography.current.bodyLarge,
                errorId = R.string.surname_error,
                isError = false,
                state = surnameState,
                onTextChange = {},
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                isEnabled = false
            )

            // Takes the remaining height so the footer sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // FooterUI's content parameter is a tap handler, so a tap on the footer calls
            // onFooterClick.
            FooterUI(content = { onFooterClick() })
        }
    }
}
