/*
 * Adapts one stored target object to many callback interfaces, casting target to whatever type
 * each callback needs. The tag byte picks a branch only in execute and handle. The longest path
 * loads a model weights file: it parses a length-prefixed JSON header and float data into named
 * tensors, renames them through a name map and builds a model. It then passes each rule task to a
 * rule-file callback, handing the callback to a download task first when a rule file is missing.
 * Other methods re-encode response bodies for a delegate converter, create database open helpers,
 * update event tables in one transaction, forward sign-in results to a view model and remove
 * observers under a lock. A wrapper built with a target of the wrong type fails with
 * ClassCastException in the method that casts it.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.activity.result.ActivityResult

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageRegistrar
import com.rentavo.presentation.ui.core.BaseFragment
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeFragment
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeViewModelImpl

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.Random
import java.util.concurrent.CountDownLatch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance serves only the callbacks whose casts match its target; tag is read only by execute
 * and handle.
 */
class TaggedWrapper(val target: Any?, val tag: Byte) : ValueConsumer, FileReadyCallback, FloatChangeListener,
    BodyConverter, TimedDataHandler, ActivityResultReceiver, GuardedWork, ComponentCreator, CancelListener,
    Continuation<Any?, Any?>, ObserverHandle, OpenHelperFactory {

    // Model file layout: a 4-byte little-endian header length, a JSON header mapping
    // each weight name to its shape, then the float weights in sorted name order.
    override fun onFileReady(file: File) {
        // target must be the list of rule tasks that receive the model once the weights load.
        val listOfRules: ArrayList<ModelTask> =
            target as ArrayList<ModelTask>
        var weights: HashMap<String, Tensor>? = null
        // When ModelStore is already listed in the crash shield, loading is skipped and weights
        // stay null, so no rule is processed.
        if (!CrashShield.crashingClasses.contains(ModelStore::class.java)) {
            try {
                val fileInputStream: InputStream = FileInputStream(file)
                // The buffer is sized by available() and filled with readFully, so the whole file
                // is taken to be the length available() reports.
                val available: Int = fileInputStream.available()
                val dataInputStream = DataInputStream(fileInputStream)
                val aByte: ByteArray = ByteArray(available)
                dataInputStream.readFully(aByte)
                dataInputStream.close()

                // Files shorter than the 4-byte length prefix produce no weights.
                if (available >= 4) {
                    val byteBuffer: ByteBuffer =
                        ByteBuffer.wrap(aByte, 0, 4)
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val dictionaryByteLength: Int = byteBuffer.getInt()
                    // offset starts just past the header; for example, a 100-byte JSON header puts
                    // the first weight at byte 104.
                    var offset = dictionaryByteLength + 4
                    if (available >= offset) {
                        val utf8DescriptionString =
                            String(aByte, 4, dictionaryByteLength, Charsets.UTF_8)
                        val jsonObject = JSONObject(utf8DescriptionString)
                        val jsonArray: JSONArray = jsonObject.names()
                        val length: Int = jsonArray.length()

                        val nameStrings = arrayOfNulls<String>(length)

                        for (x in 0 until length) {
                            nameStrings[x] = jsonArray.getString(x)
                        }

                        // Sorting makes the read order independent of JSON key order, so the float
                        // data must be stored in ascending name order.
                        if (nameStrings.size > 1)
                            Arrays.sort(nameStrings)

                        val hashMap = HashMap<String, Tensor>()

                        var complete = true
                        for (index in 0 until length) {
                            val name = nameStrings[index]
                            if (name != null) {
                                val array = jsonObject.getJSONArray(name)
                                val dimensionsNumber = array.length()
                                val shape = IntArray(dimensionsNumber)
                                // The element count is the product of the dimensions; for example,
                                // shape [3, 4] gives 12 floats, which is 48 bytes.
                                var lengthForWeights = 1
                                for (x in 0 until dimensionsNumber) {
                                    shape[x] = array.getInt(x)
                                    lengthForWeights *= shape[x]
                                }
                                val weightBytes = lengthForWeights * Float.SIZE_BYTES
                                val end = offset + weightBytes
                                // A weight that runs past the end of the file discards the whole
                                // map rather than keeping a partial one.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val weightBuffer = ByteBuffer.wrap(aByte, offset, weightBytes)
                                weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // The floats are copied little-endian straight into the tensor's
                                // data array, and the next weight starts where this one ends.
                                weightBuffer.asFloatBuffer().get(tensor.data, 0, lengthForWeights)
                                hashMap[name] = tensor
                                offset = end
                            }
                        }
                        if (complete) {
                            weights = hashMap
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // The preceding catch swallows every Exception, so only other throwables, such as
                // errors, are reported to the crash shield.
                CrashShield.handleThrowable(ModelStore::class.java, e)
            }
        }

        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            val newMap = HashMap<String, Tensor>()
            // The name map is read under the same crash-shield guard, this time keyed by
            // WeightedModel; any failure leaves nm null.
            val nm: Map<String, String?>? =
                if (!CrashShield.crashingClasses.contains(WeightedModel::class.java)) {
                    try {
                        WeightedModel.nameMap
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(WeightedModel::class.java, e)
                        null
                    }
                } else {
                    null
                }
            // Without a name map the renamed map is never kept, so no model is built and no rule
            // runs.
            var complete = nm != null
            for (x2 in weights.entries) {
                var weightKey: String = x2.key
                // Keys missing from the map keep their own name, while a key mapped to null stops
                // the renaming and discards the result.
                if (nm != null && nm.containsKey(x2.key)) {
                    val mapped = nm[x2.key]
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    weightKey = mapped
                }
                newMap[weightKey] = x2.value
            }
            if (complete) {
                renamedWeights = newMap
            }
        }

        val modelParser: WeightedModel? =
            if (renamedWeights != null) {
                // A failure in construction leaves modelParser null, which skips every rule.
                try {
                    WeightedModel(renamedWeights)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        if (modelParser != null) for (r in listOfRules) {
            val name =
                r.name + '_' + r.version + "_rule"
            val labels = r.ruleUrl
            val residualModel = RuleFileCallback(r, modelParser, 13.toByte())
            val residualFile = File(ModelStore.modelDirectory(), name)

            // A rule with a URL and no cached file is handed to a download task together with the
            // callback. In every other case the callback is called at once with the local path,
            // which may not exist when the rule has no URL.
            if (labels != null && !residualFile.exists()) {
                FileDownloadTask(labels, residualFile, residualModel).execute(*arrayOfNulls<String?>(0))
                continue
            }
            residualModel.onFileReady(residualFile)
        }
    }

    // A blank body or a literal "null" body converts to null.
    override fun convert(value: Any?): Any? {
        // target is the delegate converter that receives the rebuilt body.
        val delegate = target as BodyConverter
        val body = value as ResponseBody
        val source = body.source()
        // Requesting Long.MAX_VALUE buffers the whole body, and reading from a copy of the buffer
        // leaves the source's own bytes unconsumed.
        source.request(Long.MAX_VALUE)
        val s = source.buffer().copy().readUtf8()
        if (!s.isBlank() && s.trim() != "null") {
            var contentType: MediaType? = body.contentType()
            var charset: Charset = Charsets.UTF_8
            // When the content type names no charset, utf-8 is appended to it; if that string
            // fails to parse, the rebuilt body carries no content type. The text is encoded as
            // UTF-8 either way.
            if (contentType != null) {
                val declared = contentType.charset(null)
                if (declared == null) {
                    contentType = try {
                        "$contentType; charset=utf-8".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = declared
                }
            }
            val buffer = DataBuffer()
            val length = s.length
            if (length >= 0) {
                if (length <= s.length) {
                    // The text is re-encoded in the chosen charset, so the new bytes match the
                    // charset the rebuilt body declares.
                    if (charset == Charsets.UTF_8) {
                        buffer.writeUtf8(0, length, s)
                    } else {
                        val bytes = s.substring(0, length).toByteArray(charset)
                        buffer.write(bytes, 0, bytes.size)
                    }
                } else {
                    val builder = StringBuilder().append("endIndex > string.length: ").append(length).append(" > ")
                    ErrorHelper.failWithLength(s.length, builder)
                }
            } else {
                ErrorHelper.fail("endIndex < beginIndex: $length < 0")
            }
            val size = buffer.size
            // The delegate reads a fresh body whose size is the re-encoded byte count.
            return delegate.convert(buffer.asResponseBody(contentType, size))
        }
        return null
    }

    override fun create(configuration: OpenHelperConfiguration): OpenHelper? {
        val context = target as Context
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback
        // Only a non-empty name is accepted; a null or empty name goes to the error helper and the
        // method returns null.
        if (name != null && name.length != 0) {
            return FrameworkOpenHelper(context, name, callback, true, true)
        }
        ConfigErrors.fail("Must set a non-null database name to a configuration that uses the no backup directory.")
        return null
    }

    override fun createComponent(container: ComponentLookup): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, container)
    }

    override fun accept(value: Any?) {
        (target as ItemReceiver).receive(value as ReceivedItem)
    }

    /**
     * Each completed task counts the latch down once, whatever its outcome, and the continuation
     * always returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Multiplies by the provider's density; for example, 8 at density 2.5 gives 20.
     */
    fun scaleByDensity(dpValue: Float): Float {
        return (target as DensityProvider).density.value() * dpValue
    }

    override fun onResult(value: Any?) {
        val fragment: BaseFragment = target as WelcomeFragment
        val result = value as ActivityResult
        val outcome: Result<String> = try {
            // Any failure becomes a failure result: an ApiException from getResult, a failed cast
            // or a null account or credential reaching the !!.
            val account = SignInHelper.accountFromIntent(result.data)
                .getResult(ApiException::class.java) as GoogleSignInAccount?
            val credential: String? = if (account != null) account.b else null
            Result.success(credential!!)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure reaches the view model as SignInFailed, and a success as SignInSucceeded with
        // the credential string.
        val error = outcome.exceptionOrNull()
        if (error == null) {
            (fragment.viewModel as WelcomeViewModelImpl).onAction(SignInSucceeded(outcome.getOrThrow()))
        } else {
            (fragment.viewModel as WelcomeViewModelImpl).onAction(SignInFailed(error))
        }
    }

    override fun onCancel() {
        (target as androidx.fragment.app.a0).a()
    }

    fun dispose() {
        val observer = target as Function2<*, *, *>
        // Removing builds a new collection and reassigns it while holding the registry lock, so
        // writers that take the same lock cannot lose each other's updates.
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.applyObservers = ObserverRegistry.applyObservers - observer
        }
    }

    override fun onValueChanged(value: Float) {
        val view = target as ProgressView
        val state = view.drawableHolder.state
        // The level is written and invalidated only when it differs, but applyValue runs on every
        // call with the view's current value.
        if (state.level != value) {
            state.level = value
            state.invalidate(false)
        }
        view.applyValue(view.currentValue)
    }

    override fun execute(): Any? {
        // Tag 16 deletes dropped-event rows and stamps the metrics upload time, and any other tag
        // reschedules stored events.
        when (tag) {
            16.toByte() -> {
                val store = (target as EventUploader).eventStore as EventStore
                val database: SQLiteDatabase = store.database()
                // Both statements run in one transaction: endTransaction in finally commits only
                // if setTransactionSuccessful was reached, so a failed update also undoes the
                // delete.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val rescheduler = target as EventRescheduler
                // Each context returned from the store's transaction is passed to the scheduler
                // with the same fixed arguments.
                for (context in (rescheduler.eventStore as EventStore).runInTransaction(StoreFunction(21.toByte())) as Iterable<EventContext>) {
                    (rescheduler.workScheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun handle(time: Long, data: SampleData) {
        val sampleTarget = target as SampleTarget
        // Tag 9 writes the sample through writePrimary and any other tag through writeSecondary,
        // both into the target's outputs.
        when (tag) {
            9.toByte() -> {
                SampleWriter.writePrimary(time, data, sampleTarget.outputs)
            }
            else -> {
                SampleWriter.writeSecondary(time, data, sampleTarget.outputs)
            }
        }
    }

    /**
     * Fills the array from the target Random's standard normal stream (mean 0, standard deviation
     * 1); a size of 0 returns an empty array.
     */
    fun randomFloats(size: Int): FloatArray {
        val random = target as Random
        val values = FloatArray(size)
        for (index in 0 until size) {
            values[index] = random.nextGaussian().toFloat()
        }
        return values
    }

    fun iterateMatches(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        val filter = target as CharFilter
        // The returned iterator combines the splitter, the text and the target filter.
        return SplitIterator(splitter, sequence, filter)
    }

    fun postJson(
        channelId: String,
        jsonEvent: JSONObject,
    ) {
        val dispatcher = target as JsonEventDispatcher
        // The event is wrapped in a task and posted to the dispatcher's handler rather than
        // handled inline.
        dispatcher.handler.post(DispatchTask(dispatcher, channelId, jsonEvent, 10.toByte()))
    }
}
