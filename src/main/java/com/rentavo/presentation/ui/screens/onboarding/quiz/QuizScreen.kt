/*
 * Renders the onboarding quiz from state its caller hoists. The current step picks which of three
 * option lists shows, and isAnswering replaces them all with the avatar's introduction cards. One
 * coroutine scope tied to the composition turns the suspend callbacks into button clicks. Every
 * continue, replay, slow and translate action therefore runs as a launched coroutine that is
 * cancelled if the screen leaves composition. QuizOptions is generic over the option type and
 * draws each step's list. IntroCards shows the introduction and follows new cards, and
 * ContinueButton is shared by all steps, each enabling it by its own condition.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import kotlinx.coroutines.launch
import unnamed.MessageCardUi

/**
 * The quiz: the avatar on top, then the step's options (0 the English type, 1 the voice, 2 the
 * speaking speed) with their continue, or, once answering, the avatar's introduction as cards with
 * the continue to the next onboarding step.
 */
@Composable
internal fun QuizScreenContent(
    currentStep: State<Int>,
    cards: List<MessageCardUi>,
    introFinished: State<Boolean>,
    isAnswering: State<Boolean>,
    isListening: Boolean,
    showAvatar: Boolean,
    onContinueClick: suspend () -> Unit,
    onBackClick: () -> Unit,
    onTranslateClick: suspend (MessageCardUi) -> Unit,
    onReplayToggle: suspend (MessageCardUi) -> Unit,
    onSlowToggle: suspend (MessageCardUi) -> Unit,
    onDialectContinueClick: suspend () -> Unit,
    englishTypes: List<EnglishType>,
    selectedEnglish: EnglishType?,
    englishExampleLoading: EnglishType?,
    onDialectItemClick: (EnglishType) -> Unit,
    voices: List<SelectedVoice>,
    selectedVoice: SelectedVoice?,
    voiceExampleLoading: SelectedVoice?,
    onVoiceItemClick: (SelectedVoice) -> Unit,
    onVoiceContinueClick: suspend () -> Unit,
    speakingSpeeds: List<SpeakingSpeed>,
    speakingSpeed: SpeakingSpeed?,
    speedExampleLoading: SpeakingSpeed?,
    onSpeedItemClick: (SpeakingSpeed) -> Unit,
    onSpeedContinueClick: suspend () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Adapts a suspend callback to a plain click handler by launching it in the scope above; it is
    // also passed down to IntroCards for the card buttons.
    val launch: (suspend () -> Unit) -> Unit = { action -> scope.launch { action() } }
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.onboarding_back)) }
        // The avatar's place: a plain square stands in for its picture.
        if (showAvatar) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                Box(Modifier.size(120.dp).background(Color(0xFF5B6CFF)))
            }
        }
        // While answering, the introduction and its continue replace the steps, and return@Column
        // leaves the column's content so no step is drawn below. Continue stays disabled until
        // introFinished is true.
        if (isAnswering.value) {
            IntroCards(cards, introFinished, Modifier.weight(1f), onTranslateClick, onReplayToggle, onSlowToggle, launch)
            ContinueButton(introFinished.value) { launch(onContinueClick) }
            return@Column
        }
        // Only 0 and 1 are matched exactly; any other step value, 2 included, shows the speaking
        // speed options.
        when (currentStep.value) {
            0 -> {
                QuizOptions(R.string.str_english_type, englishTypes, selectedEnglish, englishExampleLoading, { it.titleRes }, onDialectItemClick, Modifier.weight(1f))
                // Continue unlocks once an English type is picked.
                ContinueButton(selectedEnglish != null) { launch(onDialectContinueClick) }
            }
            1 -> {
                QuizOptions(R.string.rentavo_voice, voices, selectedVoice, voiceExampleLoading, { it.nameRes }, onVoiceItemClick, Modifier.weight(1f))
                // Here continue is gated by isListening, not by whether a voice is picked.
                ContinueButton(isListening) { launch(onVoiceContinueClick) }
            }
            else -> {
                QuizOptions(R.string.str_speaking_speed, speakingSpeeds, speakingSpeed, speedExampleLoading, { it.displayNameResId }, onSpeedItemClick, Modifier.weight(1f))
                ContinueButton(speakingSpeed != null) { launch(onSpeedContinueClick) }
            }
        }
    }
}

/** A titled list of options; the picked one is checked, the one whose example is loading spins. */
@Composable
private fun <T> QuizOptions(
    titleRes: Int,
    options: List<T>,
    selected: T?,
    loading: T?,
    labelRes: (T) -> Int,
    onClick: (T) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier carries the weight that gives the list the leftover height.
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(titleRes), Modifier.padding(16.dp))
        options.forEach { option ->
            Row(
                Modifier.fillMaxWidth().clickable { onClick(option) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The row and the radio button both report the same option. Options compare with
                // ==, so a null selection checks none.
                RadioButton(selected = option == selected, onClick = { onClick(option) })
                Text(stringResource(labelRes(option)))
                // The spinner marks the option whose example is loading, found by the same
                // equality.
                if (option == loading) CircularProgressIndicator(Modifier.padding(start = 8.dp).size(16.dp))
            }
        }
    }
}

/** The introduction's cards, each with its replay, slow replay and translation; the list follows the newest card. */
@Composable
private fun IntroCards(
    cards: List<MessageCardUi>,
    introFinished: State<Boolean>,
    modifier: Modifier,
    onTranslateClick: suspend (MessageCardUi) -> Unit,
    onReplayToggle: suspend (MessageCardUi) -> Unit,
    onSlowToggle: suspend (MessageCardUi) -> Unit,
    launch: (suspend () -> Unit) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keeps the newest list readable from the remembered derived state and the effect without
    // restarting them on each new list.
    val cardsState = rememberUpdatedState(cards)
    // True only while there is at least one card and the introduction has not finished; created
    // once and recomputed when either state it reads changes.
    val shouldScroll = remember { derivedStateOf { cardsState.value.isNotEmpty() && !introFinished.value } }
    // Keyed on the card count, so each added or removed card cancels the running call and starts
    // it again.
    LaunchedEffect(cards.size) { scrollToLastItem(shouldScroll, cardsState, listState) }
    LazyColumn(modifier.fillMaxWidth(), state = listState) {
        // Cards are keyed by their index, which must be unique in the list, as LazyColumn rejects
        // duplicate keys.
        items(cards, key = { it.index }) { card ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                val text = card.text.orEmpty()
                val bold = card.textBoldRange
                Text(
                    buildAnnotatedString {
                        append(text)
                        // Bold is applied only if the range ends inside the text. addStyle's end
                        // is exclusive, hence the +1: for "Hello world" and 0..4 the span is 0
                        // until 5, "Hello".
                        if (bold != null && bold.last < text.length) {
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), bold.first, bold.last + 1)
                        }
                    },
                )
                Row {
                    TextButton(onClick = { launch { onReplayToggle(card) } }) { Text(stringResource(R.string.chat_replay)) }
                    TextButton(onClick = { launch { onSlowToggle(card) } }) { Text(stringResource(R.string.str_speaking_speed_slow)) }
                    TextButton(onClick = { launch { onTranslateClick(card) } }) { Text(stringResource(R.string.chat_translate)) }
                }
            }
        }
    }
}

@Composable
private fun ContinueButton(enabled: Boolean, onClick: () -> Unit) {
    // The padding comes after fillMaxWidth, leaving a 24dp margin around the button's surface; a
    // disabled button ignores clicks.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.button_continue))
    }
}
