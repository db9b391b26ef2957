package unnamed

import com.rentavo.audio.recording.RecordingTraceSection
import com.rentavo.data.manager.AppDataStore

/**
 * Marks a recording step as running in the app's store while it runs, under the crash section of
 * the same name, so a crash inside it is found on the next start.
 */
class RecordingSectionTracker(private val store: AppDataStore) {
    suspend fun beginSection(section: RecordingTraceSection) = store.storeCrashSection(section.name)

    suspend fun endSection(section: RecordingTraceSection) = store.clearCrashSection(section.name)
}
