/*
 * Gathers unrelated helpers in one class whose only field, the type byte, changes just what
 * toString prints. The companion finds native libraries in the base and split APKs, lists the
 * app's running processes, maps track sources, builds a backoff policy and logs view events. HTTP
 * runs through executeRequest, which merges headers, lets applyRequestMethod pick the verb and
 * send any body through writeRequestBody, and wraps the reply in a NetworkResponse whose headers
 * come from flattenHeaders. getCurrentProcessInfo builds on listAppProcesses, and logViewEvent
 * normalizes its parameters through the shared TYPE_ZERO instance. Many interface overrides return
 * fixed values; the rest migrate a WorkSpec column, retry SoLoader unpacking, log profile
 * installer results and filter bundles for a Task continuation.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.rentavo.audio.recording.impl.FrameAction
import io.livekit.android.room.track.Track.Source
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.text.ParseException
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import java.util.zip.ZipFile
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.time.Instant
import livekit.LivekitModels.TrackSource

/**
 * No member reads type except toString, so instances differ only in the label they print.
 */
class AppRuntimeHelper(
    @JvmField val type: Byte
): WorkDatabaseMigration, Interpolator4, SuccessContinuation<Any?, Any?>, NativeLoadRecovery, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>,
    AppFileLocations, SampleStream, Clock, Comparable2, ValuePolicy, FrameFilter, StreamSink, ProfileInstallCallback {
    companion object {
        /**
         * logViewEvent calls normalizeValueToSum on this instance, so the crash check and error
         * report in that method are keyed on this object, not on the class.
         */
        @JvmField
        val TYPE_ZERO = AppRuntimeHelper(0)

        @JvmField
        val TYPE_ONE = AppRuntimeHelper(1)

        @JvmField
        val TYPE_TWO = AppRuntimeHelper(2)

        /**
         * Every coordinate is NaN, and NaN is unequal to any number including itself, so any ==, <
         * or > test on these coordinates is false.
         */
        @JvmField
        val EMPTY_RECT = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        /**
         * This instance prints NeverEqualPolicy and TYPE_SIX prints Start; the other constants
         * fall back to the default Object text.
         */
        @JvmField
        val TYPE_FOUR = AppRuntimeHelper(4)

        @JvmField
        val TYPE_FIVE = AppRuntimeHelper(5)

        @JvmField
        val TYPE_SIX = AppRuntimeHelper(6)

        @JvmField
        val TYPE_SEVEN = AppRuntimeHelper(7)

        /**
         * Searches each APK from getApkPaths for lib/<abi>/<name>, returning a CompositeEncoder
         * whose first holds the still-open ZipFile and whose second holds the matching entry, or
         * null when no APK has the file under any given ABI. Closing the returned ZipFile is left
         * to the caller.
         */
        @JvmStatic
        fun findLibraryInApk(
            context: Context,
            abis: Array<String>,
            name: String
        ): CompositeEncoder? {
            // The base APK comes first, so a copy there wins over one in a split.
            for (path in getApkPaths(context)) {
                var zipFile: ZipFile? = null
                // up to five attempts to open the APK
                for (attempt in 0 until 5) {
                    try {
                        zipFile = ZipFile(File(path), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        continue
                    }
                    break
                }
                // All five opens threw IOException, so this APK is skipped without an error.
                if (zipFile == null) {
                    continue
                }

                repeat(5) {
                    // abis is read in order and the first hit returns, so it acts as a preference
                    // list: with abis arm64-v8a, armeabi-v7a and name libfoo.so,
                    // lib/arm64-v8a/libfoo.so is tried before lib/armeabi-v7a/libfoo.so.
                    for (abi in abis) {
                        val fileName = "lib${File.separatorChar}${abi}${File.separatorChar}${name}"
                        ErrorUtils.log("Looking for %s in APK %s...", fileName, path)
                        val zipEntry = zipFile!!.getEntry(fileName)
                        if (zipEntry != null) {
                            val holder = CompositeEncoder(3, false)
                            holder.first = zipFile
                            holder.second = zipEntry
                            return holder
                        }
                    }
                }

                // Reached only when no ABI matched; a failing close is ignored and the search
                // moves on to the next APK.
                try {
                    zipFile!!.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Puts the base APK's sourceDir at index 0 and any splitSourceDirs after it, so two splits
         * give a three-element array and no splits give just sourceDir. Every slot is written, so
         * the cast returns no null entries.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                return arrayOf(applicationInfo.sourceDir)
            }
            val array = arrayOfNulls<String>(splitSourceDirs.size + 1)
            array[0] = applicationInfo.sourceDir
            System.arraycopy(splitSourceDirs, 0, array, 1, splitSourceDirs.size)
            @Suppress("UNCHECKED_CAST")
            return array as Array<String>
        }

        /**
         * Maps by ordinal: 1 to CAMERA, 2 to MICROPHONE, 3 to SCREEN_SHARE, 4 to
         * SCREEN_SHARE_AUDIO, and both 0 and 5 to UNKNOWN. Any other ordinal calls
         * CoroutineErrors.noMatchingBranch and, if that returns, yields null.
         */
        @JvmStatic
        fun toTrackSource(
            source: TrackSource
        ): Source? {
            val ordinal = source.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Source.CAMERA
                }
                if (ordinal == 2) {
                    return Source.MICROPHONE
                }
                if (ordinal == 3) {
                    return Source.SCREEN_SHARE
                }
                if (ordinal == 4) {
                    return Source.SCREEN_SHARE_AUDIO
                }
                if (ordinal != 5) {
                    CoroutineErrors.noMatchingBranch()
                    return null
                }
            }
            return Source.UNKNOWN
        }

        /**
         * Intervals are in nanoseconds: the first is 1,000,000,000 ns (1 s) and the cap is
         * 120,000,000,000 ns (120 s), with multiplier 1.6 and jitter 0.2 drawn from a fresh
         * Random.
         */
        @JvmStatic
        fun createBackoffPolicy(): BackoffPolicy {
            return BackoffPolicy().apply {
                random = Random()
                maxIntervalNanos = 120000000000L
                multiplier = 1.6
                jitter = 0.2
                initialIntervalNanos = 1000000000L
            }
        }

        /**
         * Returns one ProcessInfo for each running process that shares this app's uid, holding its
         * name, pid, importance and whether its name equals the app's default process name.
         */
        @JvmStatic
        fun listAppProcesses(
            context: Context
        ): ArrayList<ProcessInfo>? {
            val uid = context.applicationInfo.uid
            val ownProcessName = context.applicationInfo.processName
            // A missing ActivityManager and a null process list both lead to an empty result
            // rather than an error.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()
            val processes: ArrayList<ActivityManager.RunningAppProcessInfo> =
                ArrayList<ActivityManager.RunningAppProcessInfo>(runningAppProcesses)
            val ownProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (process in processes) {
                // Filtering on uid drops processes of other apps that the platform may report.
                if ((process as ActivityManager.RunningAppProcessInfo).uid == uid) {
                    ownProcesses.add(process)
                }
            }
            val result = ArrayList<ProcessInfo>(
                CollectionUtils.collectionSizeOrDefault(
                    ownProcesses,
                    10
                )
            )
            for (runningAppProcessInfo in ownProcesses) {
                val builder = ProcessDetails2()
                val processName = runningAppProcessInfo.processName
                // One process without a name makes the whole call return null after
                // Preconditions2.nullPointer, not a partial list.
                if (processName == null) {
                    Preconditions2.nullPointer("Null processName")
                    return null
                }
                // each required field marks its bit in the set mask
                builder.processName = processName
                builder.pid = runningAppProcessInfo.pid
                builder.setMask = (builder.setMask.toInt() or 1).toByte()
                builder.importance = runningAppProcessInfo.importance
                builder.setMask = (builder.setMask.toInt() or 2).toByte()
                // True only for the process whose name equals applicationInfo.processName; every
                // other process of the app gets false.
                builder.isDefaultProcess = processName == ownProcessName
                builder.setMask = (builder.setMask.toInt() or 4).toByte()
                result.add(builder.build())
            }
            return result
        }

        /**
         * Lists every ABI directory that holds the named library across the base and split APKs.
         */
        @JvmStatic
        fun listAbisForLibrary(
            context: Context,
            name: String
        ): Array<String> {
            // With name libfoo.so, lib/x86_64/libfoo.so matches and captures x86_64, while a
            // deeper path fails because the captured group cannot contain the separator.
            var fileName = "lib${File.separatorChar}([^\\${File.separatorChar}]*)${File.separatorChar}${name}"
            val compile = Pattern.compile(fileName)
            val hashSet = HashSet<String>()
            for (path in getApkPaths(context)) {
                val zipFile: ZipFile
                try {
                    // Flag 1 is ZipFile.OPEN_READ; an APK that cannot be opened is skipped.
                    zipFile = ZipFile(File(path), 1)
                } catch (e: IOException) {
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    fileName = entries.nextElement().name
                    val matcher = compile.matcher(fileName)
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            // The HashSet merges an ABI found in several APKs into one entry, and the array order
            // is unspecified.
            return hashSet.toTypedArray()
        }

        /**
         * Builds the event name and parameters from the binding and both views, normalizes
         * _valueToSum, and hands an AppEvent to the executor from SdkEnvironment.getExecutor. Once
         * this class is in ReplayStore.crashingObjects the method does nothing, and any Throwable
         * goes to ReplayStore.handleThrowable instead of reaching the caller.
         */
        @JvmStatic
        fun logViewEvent(binding: EventBindingData, view: View, view2: View) {
            if (ReplayStore.crashingObjects.contains(AppRuntimeHelper::class.java)) {
                return
            }
            try {
                val mapping = binding.eventName
                val parameters: Bundle = SegmentIndexSearch.getParameters(binding, view, view2)
                TYPE_ZERO.normalizeValueToSum(parameters)
                val appEvent = AppEvent(mapping, parameters, 22)
                SdkEnvironment.getExecutor().execute(appEvent)
            } catch (e: Throwable) {
                ReplayStore.handleThrowable(AppRuntimeHelper::class.java, e)
            }
        }

        /**
         * Maps request.method to a verb: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6
         * TRACE, 7 PATCH. Only POST, PUT and PATCH send request.body, and only when it is
         * non-null; any other value reaches Checks.illegalState.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun applyRequestMethod(connection: HttpURLConnection, request: RequestData) {
            val method = request.method
            // For -1 the verb depends on postBody: non-null gives POST with that body, while null
            // leaves the connection's default method, which for HttpURLConnection is GET.
            if (method != -1) {
                val body: ByteArray?
                if (method != 0) {
                    val body2: ByteArray?
                    if (method != 1) {
                        if (method != 2) {
                            if (method != 3) {
                                if (method != 4) {
                                    if (method != 5) {
                                        if (method != 6) {
                                            if (method != 7) {
                                                Checks.illegalState("Unknown method type.")
                                                return
                                            }
                                            connection.setRequestMethod("PATCH")
                                            body2 = request.body
                                            if (body2 != null) {
                                                writeRequestBody(connection, request, body2)
                                            }
                                        } else {
                                            connection.setRequestMethod("TRACE")
                                        }
                                    } else {
                                        connection.setRequestMethod("OPTIONS")
                                    }
                                } else {
                                    connection.setRequestMethod("HEAD")
                                }
                            } else {
                                connection.setRequestMethod("DELETE")
                            }
                        } else {
                            connection.setRequestMethod("PUT")
                            body = request.body
                            if (body != null) {
                                writeRequestBody(connection, request, body)
                            }
                        }
                    } else {
                        connection.setRequestMethod("POST")
                        body2 = request.body
                        if (body2 != null) {
                            writeRequestBody(connection, request, body2)
                        }
                    }
                } else {
                    connection.setRequestMethod("GET")
                }
            } else {
                val body = request.postBody
                if (body != null) {
                    connection.setRequestMethod("POST")
                    writeRequestBody(connection, request, body)
                }
            }
        }

        /**
         * Returns Unit at once when SessionReplayHolder has no instance. Otherwise it parks the
         * caller's continuation in a CancellableWait and returns COROUTINE_SUSPENDED while the
         * wait is unfinished, which tells the coroutine machinery to resume the caller later; a
         * wait that has already finished yields Unit.
         */
        @JvmStatic
        fun awaitSessionReplay(continuation: ContinuationHandle): Any {
            val mpSessionReplayInstance = SessionReplayHolder.instance ?: return Unit
            mpSessionReplayInstance.f()
            val waiter = CancellableWait(
                1,
                ContinuationUtils.intercepted(continuation)
            )
            waiter.initCancellability()
            // the callback resumes the waiter once the replay instance answers
            mpSessionReplayInstance.g.b(ReplayReadyCallback(waiter, 18))
            val result = waiter.getResult()
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Switches the connection to output and writes the whole body at once, so it must run
         * before the response is read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeRequestBody(
            connection: HttpURLConnection,
            request: RequestData,
            body: ByteArray
        ) {
            connection.doOutput = true
            // executeRequest sets the caller's headers before calling applyRequestMethod, so an
            // explicit Content-Type header wins over request.bodyContentType.
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            val dataOutputStream = DataOutputStream(connection.outputStream)
            dataOutputStream.write(body)
            dataOutputStream.close()
        }

        /**
         * A null argument is ignored and an IOException from close is dropped; other exceptions
         * still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
            }
        }

        /**
         * Turns the header map into one HeaderEntry per value, so a key with two values gives two
         * entries with the same name. The key count is only the list's starting capacity.
         */
        @JvmStatic
        fun flattenHeaders(headerFields: Map<String?, List<String>>): ArrayList<HeaderEntry> {
            val arrayList = ArrayList<HeaderEntry>(headerFields.size)
            for (entry in headerFields.entries) {
                // HttpURLConnection reports the status line under a null key, so skipping it keeps
                // only named headers.
                if (entry.key != null) {
                    for (next in entry.value) {
                        arrayList.add(HeaderEntry((entry.key)!!, next))
                    }
                }
            }
            return arrayList
        }
    }

    /**
     * Opens an HttpURLConnection for request.url with the merged headers, the request timeout for
     * both connecting and reading, and caches off. It returns the status and flattened headers,
     * plus the content length and a stream over the connection when the reply can carry a body.
     */
    fun executeRequest(
        request: RequestData,
        map: Map<String, String>
    ): NetworkResponse {
        val url = request.url
        val hashMap = HashMap<String, String>()
        hashMap.putAll(map)
        // Added after map, so a header present in both takes the request's value.
        hashMap.putAll(request.headers)
        val url2 = URL(url)
        val connection = url2.openConnection() as HttpURLConnection
        // set once the response stream takes over the connection
        var keepConnection = false
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.useCaches = false
        connection.doInput = true
        try {
            for (next in hashMap.keys) {
                connection.setRequestProperty(next, hashMap[next])
            }
            applyRequestMethod(connection, request)
            val responseCode = connection.responseCode
            // -1 means no valid HTTP status could be read, and this is turned into an IOException.
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            } else if (request.method != 4) {
                var hasBody = true
                // Codes 100 to 199 are informational and carry no body; for example, 101 sets
                // hasBody to false.
                if (100 <= responseCode) {
                    val i = 200
                    if (responseCode < i) {
                        hasBody = false
                    }
                }
                // 204 and 304 also have no body. Any other code, such as 200 or 404, keeps the
                // connection open behind UrlConnectionInputStream with its reported content
                // length.
                if (hasBody && responseCode != 204 && responseCode != 304) {
                    keepConnection = true
                    return NetworkResponse(
                        responseCode,
                        flattenHeaders(connection.headerFields),
                        connection.contentLength,
                        UrlConnectionInputStream(
                            connection
                        )
                    )
                } else {
                    // No body, so the length is -1, the stream is null, and the finally block
                    // disconnects.
                    return NetworkResponse(responseCode, flattenHeaders(connection.headerFields), -1, null)
                }
            } else {
                return NetworkResponse(responseCode, flattenHeaders(connection.headerFields), -1, null)
            }
        } finally {
            // keepConnection is set only just before the body-stream return, so every other path
            // disconnects here, including a thrown exception.
            if (!keepConnection) {
                connection.disconnect()
            }
        }
    }

    /**
     * Looks up this pid in listAppProcesses and returns that entry. If it is absent, it builds one
     * from the current process name with importance 0 and isDefaultProcess false.
     */
    fun getCurrentProcessInfo(context: Context): ProcessInfo {
        val myPid = Process.myPid()
        // A null list from listAppProcesses throws here through the non-null assertion.
        val appProcesses = listAppProcesses(context)!!
        // Each entry is cast to ProcessInfoImpl to read its pid, so a ProcessInfo of another type
        // makes the cast throw.
        val match: Any? = appProcesses.firstOrNull { (it as ProcessInfoImpl).pid == myPid }
        if (match != null) {
            return match as ProcessInfo
        }
        val processName: String
        // Above API 33 the name comes from PlatformApiKt.processName; otherwise it comes from
        // Application.getProcessName, and a null name becomes an empty string.
        if (Build.VERSION.SDK_INT > 33) {
            processName = PlatformApiKt.processName()
        } else {
            processName = Application.getProcessName() ?: ""
        }
        val appProcess = ProcessDetails2()
        appProcess.processName = processName
        appProcess.pid = myPid
        appProcess.setMask = (appProcess.setMask.toInt() or 1).toByte()
        appProcess.importance = 0
        val isDefaultProcess = false
        appProcess.isDefaultProcess = isDefaultProcess
        // Sets bits 2 and 4 together, and with bit 1 set above the mask ends at 7, the same as
        // each entry in listAppProcesses.
        appProcess.setMask = (appProcess.setMask.toInt() or 2 or 4).toByte()
        return appProcess.build()
    }

    override fun compute(first: Int, second: Int, third: Int, fourth: Int): Int {
        return 0
    }

    override fun getMinidumpFile(): File? {
        return null
    }

    override fun getMetadataFile(): File? {
        return null
    }

    /**
     * Rewrites a stored 0 in last_enqueue_time to -1 and leaves all other values as they are, so
     * running it again changes only rows that hold 0 again.
     */
    override fun migrate(db: SQLiteDatabaseWrapper) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun count(): Int {
        return 0
    }

    override fun getSessionFile(): File? {
        return null
    }

    /**
     * Casts other to QueueItem, so anything else, null included, throws; every QueueItem is
     * accepted.
     */
    override fun accepts(other: Any?): Boolean {
        other as QueueItem
        return true
    }

    override fun currentSession(): Session? {
        return null
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Uses the same cast as accepts, and every QueueItem gets priority 5.
     */
    override fun priority(other: Any?): Int {
        other as QueueItem
        return 5
    }

    override fun maybeThrowError() {

    }

    /**
     * Handles only SoLoaderULError that is not SoLoaderDSONotFoundError; any other
     * UnsatisfiedLinkError returns false before logging or touching a source.
     */
    override fun recover(e: UnsatisfiedLinkError, sources: Array<LibrarySource?>): Boolean {
        if (e !is SoLoaderULError) {
            return false
        }

        if (e is SoLoaderDSONotFoundError) {
            return false
        }
        val libraryName: String? = e.soName
        Log.e(
            "SoLoader",
            StringBuilder("Reunpacking NonApk UnpackingSoSources due to ")
                .append(
                    e
                )
                .append(
                    if (libraryName == null) "" else ", retrying for specific library $libraryName"
                )
                .toString()
        )
        // Only unpacking sources that are not ApkLibrarySource get prepare(2); null entries and
        // other kinds are passed over.
        for (soSource in sources) {
            if (soSource is UnpackingLibrarySource) {
                if (soSource !is ApkLibrarySource) {
                    try {
                        Log.e("SoLoader", "Runpacking " + soSource.getName())
                        soSource.prepare(2)
                    } catch (ex: Exception) {
                        Log.e(
                            "SoLoader",
                            "Encountered an exception while reunpacking " + soSource.getName() + " for library " + libraryName + ": ",
                            ex
                        )
                        // The first failing source stops the loop, so later sources are not
                        // prepared and false is returned.
                        return false
                    }
                }
            }
        }
        // Returns true even when no source was prepared.
        return true
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the result code into its name; 9 and any code not listed give an empty string.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"

            2 -> "RESULT_ALREADY_INSTALLED"

            3 -> "RESULT_UNSUPPORTED_ART_VERSION"

            4 -> "RESULT_NOT_WRITABLE"

            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"

            7 -> "RESULT_IO_EXCEPTION"

            8 -> "RESULT_PARSE_EXCEPTION"

            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else -> ""
        }
        // Codes 6, 7 and 8 go to Log.e with data cast to Throwable, so data must then be a
        // Throwable or null. For example, code 7 logs RESULT_IO_EXCEPTION with that throwable,
        // while code 1 logs RESULT_INSTALL_SUCCESS at debug level.
        if (!(code == 6 || code == 7 || code == 8)) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, data as Throwable?)
        }
    }

    /**
     * Reads System.currentTimeMillis, so the result follows the wall clock and can jump when the
     * device time changes.
     */
    override fun now(): Instant {
        return WindowInsetsHelper.fromEpochMillis(
            System.currentTimeMillis()
        )
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    /**
     * Ignores holder and readFlags and reports the same fixed flags and return value on every
     * call; skipData likewise always returns 0.
     */
    override fun readData(
        holder: CompositeEncoder,
        buffer: LessonFeedbackSkip,
        readFlags: Int
    ): Int {
        buffer.flags = 4

        return -4
    }

    override fun onFrame(z: Boolean): FrameAction {
        return FrameAction.WRITE
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun reset() {

    }

    override fun equivalent(first: Any?, second: Any?): Boolean {
        return false
    }

    override fun getAppFile(): File? {
        return null
    }

    /**
     * Only types 4, 6 and 12 have labels; every other type uses the default Object text of class
     * name and hash.
     */
    override fun toString(): String {
        return when (type) {
            4 -> "NeverEqualPolicy"

            6 -> "Start"

            12 -> "CompositionErrorContext"

            else -> super.toString()
        }
    }

    override fun getDeviceFile(): File? {
        return null
    }

    override fun getOsFile(): File? {
        return null
    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * A bundle containing google.messenger resolves to a completed task holding null; any other
     * bundle, or null, resolves with the bundle itself. A non-Bundle argument makes the cast
     * throw.
     */
    override fun then(o: Any?): Task<Any?> {
        val bundle = o as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            val forResult = Tasks.forResult<Any?>(null)
            return forResult
        }
        val forResult2 = Tasks.forResult<Any?>(bundle)
        return forResult2
    }

    /**
     * Replaces a string _valueToSum with the first number found in it, parsed in the app's locale,
     * and marks the bundle with _is_fb_codeless set to 1. Once this instance is in
     * ReplayStore.crashingObjects it does nothing, and any Throwable goes to
     * ReplayStore.handleThrowable.
     */
    fun normalizeValueToSum(bundle: Bundle) {
        if (ReplayStore.crashingObjects.contains(this)) {
            return
        }
        try {
            val sumObject = bundle.getString("_valueToSum")
            if (sumObject != null) {

                var sum: Double = 0.0
                try {
                    // Flag 8 is Pattern.MULTILINE. The pattern takes leading signs, digits and any
                    // groups of . or , followed by digits, so in $1,234.56 it matches 1,234.56.
                    val matcher =
                        Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8)
                            .matcher(sumObject)
                    if (matcher.find()) {
                        val sumStr = matcher.group(0)
                        var loc: Locale? = null
                        try {
                            // The configured locale decides which of . and , is the decimal mark;
                            // if it cannot be read, Locale.getDefault is used.
                            loc = SdkEnvironment.getApplicationContext()
                                .resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (loc == null) {
                            loc = Locale.getDefault()
                        }
                        // With a US locale, 1,234.56 parses to 1234.56.
                        sum = NumberFormat.getNumberInstance(loc).parse(sumStr!!)!!.toDouble()
                    }
                } catch (e: ParseException) {
                }

                // A string with no number, or one the format rejects, still becomes 0.0, so the
                // key always ends up holding a double.
                bundle.putDouble("_valueToSum", sum)
            }
            // Set even when _valueToSum is absent.
            bundle.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            ReplayStore.handleThrowable(this, e)
        }
    }

}
