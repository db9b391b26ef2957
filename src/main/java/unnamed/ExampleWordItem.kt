package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A word of a takeaway's example words card, saved to the vocabulary or not. */
data class ExampleWordItem(val text: String, val isSaved: MutableState<Boolean> = mutableStateOf(false))
