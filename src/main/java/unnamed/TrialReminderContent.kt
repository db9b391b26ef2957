@file:JvmName("TrialReminderContent")

package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The trial reminder's content for a language, again on each change of the stored app text (none
 * while no app text is stored); a content that can't be built comes as a failed Result.
 */
fun ServiceBundle.observeReminder(languageCode: String): Flow<Result<TrialReminderUiState>> =
    dataManager.observeMetaAppText()
        .filterNotNull()
        .map { metadata -> reminderContent(this, metadata, languageCode) }
        .flowOn(dispatchers.io)

/** The reminder's texts for the language. */
internal fun reminderContent(transport: ServiceBundle, metadata: AppText, id: String): Result<TrialReminderUiState> =
    runCatching {
        with(transport.settings) {
            val locales = metadata.purchaseReminder.orEmpty()
            // Falls back to the "en" entry when the requested language is missing; if
            // neither exists the exception is caught by runCatching and emitted as a
            // failed Result.
            val metaLocale = (locales[id] ?: locales["en"]
            ?: throw NullPointerException("Reminder metadata is null")).let(PurchaseReminderDto::decode)
            // The reminder date is seven days from now, formatted as "MMM dd" in the
            // device locale.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            val baseName = SimpleDateFormat("MMM dd", Locale.getDefault()).format(calendar.time)
            val stringBuilder = StringBuilder()
            stringBuilder.append(baseName)
            stringBuilder.append(".")
            // Only the push text gets the trailing period; formattedDate uses baseName
            // without it.
            val localizedName = stringBuilder.toString()
            // Push parts are joined with spaces and null parts become empty, so prefix
            // "See you" and a null suffix give "See you <date>. " with a trailing
            // space.
            TrialReminderUiState(
                title = metaLocale.title.orEmpty(),
                button = metaLocale.button.orEmpty(),
                content = metaLocale.content.orEmpty(),
                push = listOf(
                    metaLocale.pushPrefix,
                    localizedName,
                    metaLocale.pushSuffix
                ).joinToString(" ") { it.orEmpty() },
                toggle = metaLocale.toggle.orEmpty(),
                translateTitle = resolveTitle(metadata, id),
                formattedDate = baseName,
                lang = isRtlLanguage(id),
            )
        }
    }
