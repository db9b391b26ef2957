/*
 * Backs a contact-support form. Settings are loaded into uiState, and name and email are filled
 * from them only while those fields are still empty. Each field handler writes its value and then
 * calls updateSendEnabled, which keeps emailValid and canSend in step with all four fields.
 * Sending stores the name and email in the data store, attaches logs and posts through the
 * gateway. On success it records the sent info with a formatted date in uiState and empties the
 * subject and message.
 */
package com.rentavo.presentation.features.support.contact

import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.app.ImagePreloader
import com.rentavo.app.logs.FireFileLogsUseCaseImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.reportError
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.LessonSettingItem
import unnamed.NativeLanguageUi
import unnamed.PictureUi
import unnamed.SelectedAppLanguageUi
import unnamed.SettingsInfoUi
import unnamed.SupportMessageInfoUi
import unnamed.UserGoalVerticalUi

class ContactSupportViewModel(
    private val gateway: UserSettingsInfoGatewayImpl,
    private val settingsUseCase: GetSettingsInfoUseCase,
    private val imageLoader: ImagePreloader,
    private val dataManager: AppDataStore,
    private val logger: FireFileLogsUseCaseImpl,
) : NavDirectionsViewModelImpl() {

    val name = mutableStateOf("")
    val email = mutableStateOf("")
    val leagueImageUrl = mutableStateOf("")
    val canSend = mutableStateOf(false)
    val subject = mutableStateOf("")
    val message = mutableStateOf("")
    /**
     * Starts true so an untouched form shows no email error, but the first updateSendEnabled sets
     * it false for an empty email, since the pattern needs text before the at sign.
     */
    val emailValid = mutableStateOf(true)
    // The email and the name saved with the last message sent (the sent screen shows them).
    val leagueFlow = dataManager.observeUserEmail().map { it.orEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    val profileFlow = dataManager.observeUserData().map { it.displayName }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    /**
     * Placeholder with empty strings, nulls and empty lists, shown until loadSettingsInfo
     * succeeds.
     */
    val uiState = MutableStateFlow(SettingsInfoUi("", "", null, null, emptyList(), null, null, false, null, null, emptyList(), "", ""))

    suspend fun loadSettingsInfo() {
        setBusy()
        // On failure an error message is shown and info is null, so state and fields stay
        // unchanged while clearBusy still runs.
        val info = settingsUseCase(false).onFailure { showErrorMessage("", it, false) }.getOrNull()
        if (info != null) {
            val native = info.nativeLanguage?.let { (code, name) -> NativeLanguageUi(code, name) }
            val selected = info.selectedAppLanguage?.let { (code, name) -> SelectedAppLanguageUi(code, name) }
            // Components are bound by position, so the constructor receives them as imageUrl, then
            // filename.
            val pic = info.picture?.let { (filename, imageUrl) -> PictureUi(imageUrl, filename) }
            val voice = info.voices.map { (id, name, default, url, selected) -> LessonSettingItem(id, name, default, url, selected) }
            val subInfo = info.supportMessageInfo?.let { (name, dt) -> SupportMessageInfoUi(name, dt) }
            val goals = info.userGoalVerticals.map { UserGoalVerticalUi(it.name, it.userGoalId, it.isChecked) }
            val newState = SettingsInfoUi(info.fullName.orEmpty(), info.email.orEmpty(), pic, subInfo, voice, native, selected, info.pushNotificationsEnabled, info.dailyPracticeGoal, info.paymentInfo, goals, info.userId, info.userType)
            uiState.update { newState }
            // Preloading is launched separately, so the load does not wait for the image.
            info.picture?.imageUrl?.let { url -> launchSingleAction { imageLoader.preloadImage(url) } }
            if (name.value.isEmpty()) name.value = info.fullName.orEmpty()
            if (email.value.isEmpty()) email.value = info.email.orEmpty()
            leagueImageUrl.value = info.picture?.imageUrl.orEmpty()
            // A reload keeps the subject, message and any edited name or email, so refreshing keeps a draft.
            updateSendEnabled()
        }
        clearBusy()
    }

    fun updateSendEnabled() {
        // The pattern is matched against the whole email, so trailing spaces fail it.
        emailValid.value = Patterns.EMAIL_ADDRESS.matcher(email.value).matches()
        canSend.value = email.value.isNotBlank() && name.value.isNotBlank() && (subject.value.isNotBlank() || message.value.isNotBlank()) && emailValid.value
    }

    fun onNameChanged(value: String) {
        name.value = value
        updateSendEnabled()
    }

    fun onEmailChanged(value: String) {
        email.value = value
        updateSendEnabled()
    }

    fun onSubjectChanged(value: String) {
        subject.value = value
        updateSendEnabled()
    }

    fun onMessageChanged(value: String) {
        message.value = value
        updateSendEnabled()
    }

    /** Back from the sent screen to the form: the sent message's info is cleared. */
    fun onSendAnotherMessageClicked() {
        uiState.update { it.withSupportMessageInfo(null) }
    }

    fun updateSettingsInfo() {
        launchSingleAction { loadSettingsInfo() }
    }

    fun onSendClicked() {
        // Errors are reported and the busy state is cleared once sending finishes
        launchSingleAction(onError = { reportError(it) }, onFinish = { clearBusy() }) { sendMessage() }
    }

    private suspend fun sendMessage(): Result<Unit> {
        setBusy()
        val userName = name.value
        val userEmail = email.value
        // Name and email are stored before the request, so they persist even when sending fails.
        dataManager.storeUserName(userName)
        dataManager.storeUserEmail(userEmail)
        // If collecting logs fails, an empty value is sent and the message still goes out.
        val logs = logger().getOrNull().orEmpty()
        val userSubject = subject.value
        val userMessage = message.value
        // Arguments go in the order email, message, name, subject, logs.
        return gateway.sendSupportMessage(userEmail, userMessage, userName, userSubject, logs).onFailure { reportError(it) }.onSuccess {
            // Cleared so a later settingsUseCase call does not reuse the settings from before the
            // message.
            settingsUseCase.clearCache()
            uiState.update { state ->
                val now = Date()
                // Gives weekday abbreviation, full month name and day number, with no year, in the
                // device locale.
                val date = SimpleDateFormat("EEE, MMMM d", Locale.getDefault()).format(now)
                state.withSupportMessageInfo(SupportMessageInfoUi(userEmail, date))
            }
            // Only subject and message are cleared, so updateSendEnabled then sets canSend false
            // while name and email stay filled.
            subject.value = ""
            message.value = ""
            updateSendEnabled()
        }
    }
}
