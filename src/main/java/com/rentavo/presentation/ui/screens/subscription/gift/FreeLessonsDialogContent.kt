/*
 * Draws a card offering free daily lessons, with an illustration, a title, a message that depends
 * on the count, and a button. FreeLessonsDialog puts the card inside a Dialog and passes its
 * onDismiss as the button action, so pressing the button and dismissing run the same callback.
 */
package com.rentavo.presentation.ui.screens.subscription.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.rentavo.app.R

/**
 * Draws the card with no dialog around it; lessonCount only feeds the message, and onGetGift runs
 * when the button is pressed.
 */
@Composable
internal fun FreeLessonsDialogContentImpl(
    lessonCount: Int,
    onGetGift: () -> Unit,
) {
    // The background uses the large shape, so the surface colour follows the rounded corners; the
    // height follows the content.
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.large,
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 30 dp padding sits inside the outer background, so content stays clear of the
        // rounded edges while the colour fills them.
        Column(
            modifier = Modifier.padding(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, accessibility services treat the image as
            // decoration; the side padding is uneven, 41 dp on the start side and 45 dp on the end
            // side.
            Image(
                painter = painterResource(R.drawable.illustration_gift),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(start = 41.dp, end = 45.dp),
            )
            Text(
                text = "Free lessons",
                modifier = Modifier.padding(top = 22.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // The plural depends on lessonCount > 1: 3 gives "3 free daily lessons" and 1 gives "1
            // free daily lesson"; 0 or a negative count also takes "lesson".
            Text(
                text = "Here are $lessonCount free daily ${if (lessonCount > 1) "lessons" else "lesson"} for you to try Chatterbox.",
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Remembered with onGetGift as the key, the click wrapper stays the same object across
            // recompositions and is rebuilt only when a different callback arrives.
            Button(
                onClick = remember(onGetGift) { FreeLessonsGetGiftClick(onClick = onGetGift) },
                modifier =
                    Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .height(55.dp)
                        .align(Alignment.CenterHorizontally),
            ) { Text("Get the gift") }
        }
    }
}

/** The free lessons gift as a dialog: getting the gift closes it, as dismissing does. */
@Composable
internal fun FreeLessonsDialog(
    onDismiss: () -> Unit,
    lessonCount: Int,
    modifier: Modifier = Modifier,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier) { FreeLessonsDialogContentImpl(lessonCount, onDismiss) }
    }
}
