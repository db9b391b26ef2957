/*
 * Builds two horizontal lazy rows: one shows a collapsible card for each word feedback item, and
 * the other shows a chip for each option, with the selected one marked. A word card knows its
 * audio is playing by comparing the page's active audio with WordAudio of its index.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PronunciationOptionsSectionContent(
    uiState: PronunciationPageState,
    wordPlayback: State<*>,
    words: List<WordFeedbackItem>,
    onWordCardClick: (Int) -> Unit,
) {
    LazyRow {
        // The list index is also the audio identity, so reordering words changes which card shows
        // as playing.
        itemsIndexed(words) { index, word ->
            WordFeedbackCollapsible(
                wordPlayback,
                word.wordUi,
                index,
                word.isHighlighted,
                word.isExpanded,
                uiState.isPracticeLoading,
                uiState.activeAudio == WordAudio(index),
                onWordCardClick,
                null,
            )
        }
    }
}

@Composable
fun OptionChipsRow(
    options: List<OptionItem>,
    selectedOption: OptionItem?,
    onOptionClick: (OptionItem) -> Unit,
) {
    LazyRow {
        // Selection is decided with ==, so every option equal to selectedOption is marked, and a
        // null selectedOption marks none.
        itemsIndexed(options) { index, option ->
            // The first and the last chip get an outer margin of 24.dp.
            OptionChip(
                option,
                option == selectedOption,
                onOptionClick,
                Modifier.padding(
                    start = if (index == 0) 24.dp else 0.dp,
                    end = if (index == options.lastIndex) 24.dp else 0.dp,
                ),
            )
        }
    }
}
