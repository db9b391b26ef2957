/*
 * Shows the word held in the view model's wordState and wires its listen, save and record buttons
 * to the view model. setupViews copies the "wordInfo" parcelable, or a bare "word" string, into
 * both word and wordState before the word appears. The record buttons swap on isRecording.
 * selectionState carries the pronunciation feedback shown under the buttons.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import com.rentavo.presentation.ui.composeviews.button.IconButton
import kotlinx.coroutines.CoroutineScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.parcelable.savedwords.WordUiState
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.handleRecordingPermissionResult
import unnamed.rememberPermissionLauncher

/**
 * A practised word's details, as the practice word screen's lookup, the practice tab and the saved
 * words open it (their "wordInfo", or the practice tab's "word", and "lookupContext" arguments): the word, its transcription,
 * meaning and translation, on PracticeWordDetailsViewModelImpl; back closes it. Listen plays the
 * word, Save keeps it among the saved words; Record asks for the microphone, then records until
 * Stop (sent for the feedback shown below, the recording played back on a tap) or Cancel.
 */
class PracticeWordDetailsFragment : ComposeFragment<PracticeWordDetailsViewModelImpl>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Recomposes whenever wordState changes, for example after Save flips isSaveSelected.
        val word by viewModel.wordState.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = { viewModel.navigateBack(null) })
            Text(word.word, style = MaterialTheme.typography.headlineMedium)
            // Empty fields are skipped rather than shown as blank lines.
            listOf(word.transcription, word.definition, word.translation).filter { it.isNotEmpty() }.forEach { Text(it) }
            // The permission answer goes through an AudioPermissionResultHandler bound to this
            // fragment.
            val audioRecordLauncher = rememberPermissionLauncher({}, AudioPermissionResultHandler(this@PracticeWordDetailsFragment)::invoke)
            Row {
                TextButton(onClick = viewModel::onAudioClicked) { Text(stringResource(R.string.practice_word_listen)) }
                TextButton(onClick = viewModel::onSavedClicked) { Text(stringResource(if (word.isSaveSelected) R.string.practice_word_saved else R.string.save)) }
                // isRecording is read as state, so the row switches between Stop/Cancel and Record
                // whenever it changes.
                if (viewModel.isRecording.value) {
                    // Code 0 is wired to the Stop button here, and 1 to Cancel on the next line.
                    TextButton(onClick = { RecordControlAction(this@PracticeWordDetailsFragment, 0).invoke() }) { Text(stringResource(R.string.practice_word_stop)) }
                    TextButton(onClick = { RecordControlAction(this@PracticeWordDetailsFragment, 1).invoke() }) { Text(stringResource(R.string.button_cancel)) }
                } else {
                    // Record hands the permission launcher to StartRecordAction.
                    TextButton(onClick = { StartRecordAction(this@PracticeWordDetailsFragment, audioRecordLauncher).invoke() }) { Text(stringResource(R.string.practice_word_record)) }
                }
            }
            // selectionState is cast to PronunciationFeedbackUi; while it is null, nothing below
            // the buttons is shown.
            val feedback by viewModel.selectionState.collectAsStateWithLifecycle()
            (feedback as PronunciationFeedbackUi?)?.let { answer ->
                answer.header?.let { Text(it.text) }
                // The feedback's words are joined with single spaces, so words "hel" and "lo" show
                // as "hel lo".
                Text(answer.allWords.joinToString(" ") { it.text })
                // listenRecord plays only when the feedback's audio location is a file path;
                // otherwise the tap does nothing.
                TextButton(onClick = viewModel::listenRecord) { Text(stringResource(R.string.practice_word_my_recording)) }
            }
        }
    }

    /** The microphone permission's answer, kept by the view model's permission handler. */
    fun recordPermissionResult(permission: String, isGranted: Boolean): suspend CoroutineScope.() -> Unit = {
        handleRecordingPermissionResult(viewModel, permission, isGranted, requireActivity(), {})
    }

    /**
     * All four fields come from the fragment component built for this activity and from its app
     * component.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): PracticeWordDetailsViewModelImpl =
        viewModelProvider.get(PracticeWordDetailsViewModelImpl::class)

    /**
     * After super, a "wordInfo" parcelable wins over a plain "word" string; with neither, the view
     * model's word is left as it was.
     */
    override fun setupViews() {
        super.setupViews()
        val arguments = requireArguments()
        (BundleCompat.getParcelable(arguments, "wordInfo", WordUiState::class.java) ?: arguments.getString("word")?.let { WordUiState(word = it) })?.let { word ->
            viewModel.word = word
            viewModel.wordState.value = word
        }
        // A lookupContext that is missing or is not a TextLookupContext leaves textLookupContext
        // null.
        @Suppress("DEPRECATION")
        viewModel.textLookupContext = arguments.get("lookupContext") as? AnalyticsEvent.TextLookupContext
    }
}
