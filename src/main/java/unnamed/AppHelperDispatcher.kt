/*
 * Gathers many unrelated helpers behind one class: each instance holds a type tag and one untyped
 * delegate, and every method casts that delegate to the type it needs, so a method called on an
 * instance built for another purpose fails with a ClassCastException. The constructors set the tag
 * and delegate, and a few later calls replace the delegate (runAndWatch, ensureSameThread,
 * setProductList). Many interface overrides simply forward to the delegate: file locations, child
 * edges, connection failures. The larger methods build subscription plan rows from offerings, read
 * a local testing config from XML, load a native library with an extract-from-APK fallback,
 * prepare image request options and run a function under snapshot read observation. then() is the
 * only method that reads the tag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier
import androidx.activity.result.ActivityResult
import coil.request.CachePolicy
import coil.size.Scale
import com.android.billingclient.api.ProxyBillingActivityV2
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseException
import com.google.firebase.auth.internal.zzbu
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.Price
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Implements many callback interfaces at once; which of them work on a given instance depends only
 * on the delegate it was built with.
 */
class AppHelperDispatcher : ViewBoundsCallback, ViewCommand, ConnectionFailedCallback, AppFileLocations,
    ResultCallback, IndexedProvider, ValueProvider2, Continuation<Any?, Any?>, SharedHandler {

    /**
     * Fixed at construction; then() sends 25 down the URI-fragment path and every other value down
     * the reCAPTCHA path.
     */
    @JvmField
    val typeId: Byte

    /**
     * Untyped target that each method casts to its own expected type; it stays null for the
     * tag-and-flag constructor until a method assigns it.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * delegate is assigned before the listener wrapping this instance is registered with the SDK,
     * so the consumer is already in place when registration happens.
     */
    constructor(sdk: AppMeasurementSdk, consumer: EventConsumer) {
        this.typeId = 28
        this.delegate = consumer

        val listener = MeasurementListener(this, 1)
        sdk.a.zzf(listener)
    }

    constructor(settings: RecaptchaSettings, action: RecaptchaAction) {
        typeId = 26

        delegate = action

        // settings is only checked, not stored; a null value throws a NullPointerException after
        // the action has already been assigned.
        Objects.requireNonNull(settings)
    }


    /**
     * The monitor becomes the delegate that resolveRequest locks and queries for connectivity.
     */
    constructor(loader: coil.a, monitor: ConnectivityMonitor) {
        this.typeId = 11
        delegate = monitor
    }


    /**
     * The formatter is the delegate that the three plan builders and formatPriceIfChanged use to
     * turn prices into text.
     */
    constructor(formatter: RPrefs) {
        this.typeId = 3
        this.delegate = formatter
    }

    /**
     * Chooses the delegate from the tag: 17 binds the constructing thread for ensureSameThread, 14
     * gets a SharedRegistry, and any other tag gets an empty mutable set of names.
     */
    constructor(typeId: Byte) {
        this.typeId = typeId

        when (typeId.toInt()) {
            17 -> {
                delegate = Thread.currentThread()
            }

            14 -> {
                delegate = SharedRegistry(13)
            }

            else -> {
                // This is the form loadLibrary expects for its record of names already loaded.
                delegate = HashSet<String>()
            }
        }
    }

    constructor(delegate: Any?, typeId: Byte) {
        this.typeId = typeId
        this.delegate = delegate
    }

    /**
     * Keeps the application context instead of the given one, so this object does not hold a
     * shorter-lived context such as an Activity.
     */
    constructor(context: Context) {
        this.typeId = 8
        delegate = context.applicationContext
    }

    /**
     * Sets only the tag; delegate stays null until ensureSameThread or setProductList assigns it.
     */
    constructor(typeId: Byte, flag: Boolean) {
        this.typeId = typeId
    }


    /**
     * Passes the index unchanged to the delegate's t; childAt, parentStart and parentEnd all need
     * a delegate of that same type.
     */
    override fun childAt(i: Int): View {
        return (delegate as androidx.recyclerview.widget.f).t(i)
    }

    /**
     * Builds the monthly row from the offering's monthly package and the special offer's monthly
     * texts. The full price fills every placeholder because for this plan it already is the
     * per-month price. Returns null when there is no monthly package.
     */
    fun createMonthlyPlan(
        offering: Offering,
        halfYearOffer: Offering?,
        specialOffer: ResolvedOffer
    ): PlanUiState? {
        val constants = delegate as RPrefs

        // A missing monthly package ends the method with null, whereas createAnnualPlan throws
        // when its package is missing.
        val planUiState = offering.monthly?.let {
            SelectedPlan(it, "Monthly")
        } ?: return null

        val totalPrice = planUiState.purchasePackage.product.price

        val texts = specialOffer.monthlyTexts
        val title = texts.title.orEmpty()
        val price = constants.formatPrice(totalPrice)
        val discountTitle = texts.discountText.orEmpty()
        // Example: perMonthText "%@ per month" with a price formatted as "4.99" becomes "4.99 per
        // month"; total text is filled the same way on the next line.
        val priceExplanation = specialOffer.perMonthText.orEmpty()
            .replace("%@", constants.formatPrice(totalPrice))
        val total = texts.totalPriceText.orEmpty().replace("%@", constants.formatPrice(totalPrice))
        // The half-year offer's monthly price appears as a new price only when it differs from the
        // current one; a missing or equal price yields null.
        val newPrice = formatPriceIfChanged(halfYearOffer?.monthly?.product?.price, totalPrice)

        return PlanUiState(
            null,
            title,
            price,
            discountTitle,
            priceExplanation,
            total,
            PlanUiType.Month,
            newPrice,
            planUiState,
            256
        )
    }

    /**
     * For each outer key of the delegate map, keeps the values of inner entries whose key is in
     * keys. Example: {"a": {"x": "1", "y": "2"}} with keys [x] gives {"a": {"1"}}. Inner values
     * must be Strings or the cast throws, equal values from different inner keys collapse into one
     * set element, and an outer key with no matches still appears with an empty set.
     */
    fun filterByKeys(keys: Collection<*>): HashMap<String, Set<String>> {

        val toReturn = HashMap<String, Set<String>>()

        val map = delegate as Map<String, *>

        for (key in map.keys) {
            toReturn[key] = if (!map.containsKey(key)) {
                emptySet()
            } else {
                val filtered = HashSet<String>()
                for (entry in (map[key] as Map<*, *>).entries) {
                    if (keys.contains(entry.key)) {
                        filtered.add(entry.value as String)
                    }
                }
                // Each inner set is read-only, but the outer HashMap returned stays mutable.
                Collections.unmodifiableSet(filtered)
            }
        }

        return toReturn
    }

    /**
     * Takes a directory from another provider: a null directory yields null, a directory without
     * local_testing_config.xml yields the default, and a file that fails to read or parse is
     * logged and also yields the default.
     */
    override fun provide(): Any? {
        val dir = (delegate as ValueProvider2).provide() as File? ?: return null
        var config: LocalTestingConfig? = null
        val configFile = File(dir, "local_testing_config.xml")
        if (!configFile.exists()) {
            return LocalTestingConfig.DEFAULT
        }
        try {
            // use closes the reader on every exit, including the exceptions caught below.
            FileReader(configFile).use { reader ->
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(reader)
                val configParser = LocalTestingConfigParser(parser)
                // Parsing starts from the root element local-testing-config, after which the
                // values are read from configParser.result.
                configParser.parse("local-testing-config", ConfigElementHandler(configParser, 9))
                val builder = configParser.result
                // The per-module error-code map must have been set by the parse; it is wrapped
                // read-only before the config is built, and builder.first is passed through as a
                // nullable Int.
                val errorCodes = builder.second as Map<Any?, Any?>?
                if (errorCodes != null) {
                    val map = Collections.unmodifiableMap(errorCodes)
                    if (map != null) {
                        builder.second = map
                        config = LocalTestingConfig(builder.first as Int?, builder.second as Map<Any?, Any?>)
                    } else {
                        NullChecks.fail("Null splitInstallErrorCodeByModule")
                    }
                } else {
                    CoroutineErrors.illegalState("Property \"splitInstallErrorCodeByModule\" has not been set")
                }
            }
            return config
        } catch (e: IOException) {
            LocalTestingConfigParser.logger.error(
                "%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.message
            )
            return LocalTestingConfig.DEFAULT
        } catch (e: XmlPullParserException) {
            LocalTestingConfigParser.logger.error(
                "%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.message
            )
            return LocalTestingConfig.DEFAULT
        } catch (e: RuntimeException) {
            LocalTestingConfigParser.logger.error(
                "%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.message
            )
            return LocalTestingConfig.DEFAULT
        }
    }

    /**
     * appFile, osFile, deviceFile, coreFile, sessionFile, metadataFile and coreDetails all read
     * the same CacheFiles delegate.
     */
    override fun appFile(): File {
        return (delegate as CacheFiles).appFile
    }

    /**
     * Hands the whole connection result to the delegate without inspecting it.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (delegate as ConnectionFailureListener2).handleConnectionFailure(connectionResult)
    }

    /**
     * When the behavior's v() is true, slides the view a full width off screen, makes it fully
     * transparent and reports the action as handled; otherwise returns false and leaves the view
     * alone.
     */
    override fun perform(view: View): Boolean {
        val swipeDismissBehavior = delegate as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.v()) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // 0 swipes from start to end, 1 from end to start
            val direction = swipeDismissBehavior.d.toInt()
            // Example: direction 0 in a left-to-right layout gives invert false, so the view moves
            // right by its width; the same direction in a right-to-left layout moves it left.
            val invert = (direction == 0 && isRtl) ||
                    (direction == 1 && !isRtl)
            val offset = if (invert) -view.width else view.width

            view.offsetLeftAndRight(offset)
            view.alpha = 0f
            return true
        }
        return false
    }

    override fun osFile(): File {
        return (delegate as CacheFiles).osFile
    }

    override fun deviceFile(): File {
        return (delegate as CacheFiles).deviceFile
    }

    /**
     * Throws a NullPointerException when core is absent; coreDetails handles the same case by
     * returning null.
     */
    override fun coreFile(): File {
        return (delegate as CacheFiles).core!!.first as File
    }

    override fun sessionFile(): File {
        return (delegate as CacheFiles).sessionFile
    }

    override fun metadataFile(): File {
        return (delegate as CacheFiles).metadataFile
    }

    /**
     * Runs function with reads recorded against scope by the delegate manager. If a single-scope
     * manager is already watching a different scope, it is first replaced by a Tags manager
     * holding all existing subscriptions. Then the function runs inside a nested snapshot that is
     * always restored and disposed, and the manager commits only if the function returns normally.
     */
    fun runAndWatch(scope: ObservationScope, function: () -> Any?): Any? {

        // A null delegate means the manager was disposed; the call is rejected before any cast
        // that needs a value.
        if ((delegate as WatchManager?) == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }

        val manager = delegate as WatchManager?
        if (manager is ManagerUp) {
            val current = manager.scope
            // No current scope, or the same scope, keeps the single-scope manager; only a second,
            // different scope triggers promotion.
            if (current != null && !Objects.equals(current, scope)) {
                // promote to a manager that watches several scopes
                val k = Tags()

                val cc = manager.scope
                if (cc == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }

                val subscriptions = manager.subscriptions
                val tags = k.tags
                // With no subscription set the manager holds a single subscription, copied as one
                // pair with the old scope.
                if (subscriptions == null) {
                    tags.add(ChannelPair(manager.subscription, cc))
                } else {
                    // walk the occupied slots of the scatter set's metadata groups
                    val elements = subscriptions.b
                    val metadata = subscriptions.a
                    // metadata.size - 2 is the last group scanned, so the final Long is never
                    // visited, and an array shorter than two skips the walk.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: for any group before lastIndex, i - lastIndex is
                                // negative, its inverse is non-negative and ushr 31 gives 0, so
                                // count is 8; at i == lastIndex the inverse of 0 is -1, ushr 31
                                // gives 1 and count is 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte below 128 marks an occupied slot; shifting by 8
                                    // brings the next slot's byte down, and the element index is
                                    // group times 8 plus position, so group 2, slot 3 reads
                                    // elements[19].
                                    if ((slot and 0xFFL) < 128L) {
                                        tags.add(ChannelPair(elements[(i shl 3) + j], cc))
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group gives a count other than 8, so this break
                                // ends the walk there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }

                // The new manager commits its copied pairs before the old one is disposed, and
                // then replaces it as the delegate so later calls use the multi-scope manager.
                k.commit()
                manager.dispose()

                delegate = k
            }
        }

        val watchManager = delegate as WatchManager
        // Order matters: the read observer is created for scope before the nested snapshot, and
        // prepare runs before the function so its reads are tracked from the start.
        val readObserver = watchManager.readObserver(scope)
        val snapshot = SnapshotRegistry.current().takeNested(readObserver)
        watchManager.prepare(scope)
        val result = try {
            val previous = snapshot.enter()
            try {
                function.invoke()
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        // Skipped when function throws, because the exception leaves through the finally blocks
        // above.
        watchManager.commit()
        return result
    }

    /**
     * Loads a native library once per name recorded in the delegate set. It tries the system
     * loader first; if that fails, it extracts the library from the APK into the app's private lib
     * directory, unless a file is already there, and loads that path directly.
     */
    fun loadLibrary(
        context: Context,
        name: String
    ) {
        val loaded = delegate as HashSet<String>

        // A name is recorded only after a load succeeds, so a failed attempt can be retried on a
        // later call.
        if (loaded.contains(name)) {
            formatLog("%s already loaded previously!", name)
            return
        }

        try {
            System.loadLibrary(name)
            loaded.add(name)
            formatLog("%s (%s) was loaded normally!", name, null)
            return
        } catch (t: UnsatisfiedLinkError) {
            formatLog("Loading the library normally failed: %s", Log.getStackTraceString(t))
        }

        formatLog("%s (%s) was not loaded normally, re-linking...", name, null)
        val soFile: File = getLibraryFile(context, name)
        // An already extracted file is reused without re-extraction and goes straight to
        // System.load.
        if (!soFile.exists()) {
            val libDir = context.getDir("lib", Context.MODE_PRIVATE)
            val workaroundFile: File = getLibraryFile(context, name)
            val prefix =
                MediaHelpers.mapLibraryName(name)
            // Removes other files in the lib directory that LibraryPrefixFilter matches for this
            // name, keeping only the target path; listFiles returns null if the directory cannot
            // be listed, and then nothing is removed.
            val oldLibFiles: Array<File>? = libDir.listFiles(LibraryPrefixFilter(prefix, 0))
            if (oldLibFiles != null) {
                for (oldLibFile in oldLibFiles) {
                    if (oldLibFile.absolutePath != workaroundFile.absolutePath) {
                        oldLibFile.delete()
                    }
                }
            }
            // Falls back to CPU_ABI, plus CPU_ABI2 when it is non-empty, if SUPPORTED_ABIS reports
            // nothing.
            var abis = Build.SUPPORTED_ABIS
            if (abis.isEmpty()) {
                abis = if (Build.CPU_ABI2?.isNotEmpty() == true) arrayOf(
                    Build.CPU_ABI,
                    Build.CPU_ABI2
                ) else arrayOf(
                    Build.CPU_ABI
                )
            }
            val fullName =
                MediaHelpers.mapLibraryName(name)
            var apk: ZipMatch? = null
            try {
                // A null match throws MissingLibraryException naming the ABIs searched and the
                // ABIs that do contain the file, or the lookup's own exception text if that search
                // fails.
                apk = ArithmeticHelper.findApkEntry(context, abis, fullName)
                if (apk == null) {
                    val detectedAbis = try {
                        ArithmeticHelper.findAbisWithLibrary(context, fullName)
                    } catch (e: Exception) {
                        arrayOf(e.toString())
                    }
                    throw MissingLibraryException(
                        ("Could not find '" + fullName + "'. Looked for: "
                                + abis.contentToString()
                                ) + ", but only found: " + detectedAbis
                            .contentToString() + "."
                    )
                }
                val zipFile = apk.zipFile as ZipFile
                val entry = apk.entry as ZipEntry

                // up to five extraction attempts; I/O failures are retried
                var tries = 0
                // tries++ < 5 allows at most five passes; every failure below continues to the
                // next pass.
                while (tries++ < 5) {
                    formatLog("Found %s! Extracting...", fullName)
                    try {
                        // Failing to create the target file uses up one attempt, the same as a
                        // failed copy.
                        if (!soFile.exists() && !soFile.createNewFile()) {
                            continue
                        }
                    } catch (ignored: IOException) {
                        continue
                    }
                    var inputStream: InputStream? = null
                    var out: FileOutputStream? = null
                    try {
                        inputStream = zipFile.getInputStream(entry)
                        out = FileOutputStream(soFile)
                        val buffer = ByteArray(4096)
                        var totalWritten: Long = 0
                        while (true) {
                            val numRead = inputStream.read(buffer)
                            if (numRead == -1) {
                                break
                            }
                            out.write(buffer, 0, numRead)
                            totalWritten += numRead.toLong()
                        }
                        out.flush()
                        out.fd.sync()
                        // The stream is flushed and synced to storage first, then a byte count
                        // that differs from the file length on disk counts as a failed attempt.
                        if (totalWritten != soFile.length()) {
                            continue
                        }
                    } catch (ignored: IOException) {
                        continue
                    } finally {
                        // Both streams are closed on every pass, whether it succeeded, failed or
                        // continued.
                        ArithmeticHelper.closeQuietly(inputStream)
                        ArithmeticHelper.closeQuietly(out)
                    }
                    // Change permission to rwxr-xr-x
                    soFile.setReadable(true, false)
                    // ownerOnly false grants read and execute to everyone, while setWritable
                    // defaults to owner only, which together give rwxr-xr-x.
                    soFile.setExecutable(true, false)
                    soFile.setWritable(true)
                    break
                }
            } catch (t: Throwable) {
                // On any failure the archive is closed before rethrowing; on the normal path it is
                // closed below, where apk cannot be null because a missing entry has already
                // thrown.
                if (apk != null) {
                    try {
                        (apk.zipFile as ZipFile).close()
                    } catch (ignored: IOException) {
                    }
                }
                throw t
            }
            try {
                (apk!!.zipFile as ZipFile).close()
            } catch (ignored: IOException) {
            }
        }
        // Loads the extracted file by absolute path, bypassing the system library search that
        // failed above.
        System.load(soFile.absolutePath)
        loaded.add(name)
        formatLog("%s (%s) was re-linked!", name, null)
    }

    /**
     * Both the fast-path existence check and the extraction target use this path; getDir creates
     * the private lib directory if needed.
     */
    fun getLibraryFile(
        context: Context,
        name: String
    ): File {
        val x =
            MediaHelpers.mapLibraryName(name)
        return File(context.getDir("lib", Context.MODE_PRIVATE), x)
    }

    /**
     * sourceCenter packs two Float bit patterns, x in the upper 32 bits and y in the lower 32, the
     * same layout packedSize uses for width and height.
     */
    fun showMagnifier(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
        (delegate as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xFFFFFFFFL).toInt()),
        )
    }

    /**
     * Returns the second value of the core pair, or null when no core pair is set.
     */
    override fun coreDetails(): CoreDetails? {
        val core = (delegate as CacheFiles).core
        if (core != null) {
            return core.second as CoreDetails
        }
        return null
    }

    /**
     * The first call binds the current thread if none is set; instances built with tag 17 are
     * already bound to their constructing thread. Any later call from another thread raises "Wrong
     * thread".
     */
    fun ensureSameThread() {
        if ((delegate as Thread?) == null) {
            delegate = Thread.currentThread()
        }
        if (Thread.currentThread() == (delegate as Thread?)) {
            return
        }
        CoroutineErrors.illegalState("Wrong thread")
    }

    /**
     * Turns a request and resolved size into decoding options, adjusting the bitmap config, scale
     * and RGB_565 use, with a null colour space and premultiplied alpha on.
     */
    fun resolveImageRequest(
        request: ImageRequest,
        size: Size2
    ): MapperOptions {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // Example: a request with transformations and a config outside transformationConfigs is
        // forced to ARGB_8888; a request without transformations keeps HARDWARE only when
        // allowHardware is true.
        if (transformations.isEmpty() || ArrayUtils.contains(config, BitmapConfigs.transformationConfigs)) {
            if (config == Bitmap.Config.HARDWARE && !request.allowHardware) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }

        val undefined = SizeUtils.undefined
        // If either dimension is undefined, the requested scale is replaced by FIT.
        val scale = if (size.width != undefined && size.height != undefined) {
            request.scale
        } else {
            Scale.FIT
        }

        // RGB_565 is allowed only when the request asks for it, has no transformations and is not
        // using ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        return MapperOptions(
            request.context,
            config,
            null,
            size,
            scale,
            ImageDefaults.allowsInexactSize(request),
            allowRgb565,
            true,
            request.cacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Example: right 100, right decor inset 4 and right margin 8 give 112.
     */
    override fun rightEdge(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return view.right + (view.layoutParams as RecyclerLayoutParams).decorInsets.right + lp.rightMargin
    }

    /**
     * Example: left 20, left decor inset 4 and left margin 8 give 8.
     */
    override fun leftEdge(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return view.left - (view.layoutParams as RecyclerLayoutParams).decorInsets.left - lp.leftMargin
    }

    /**
     * When the network cache policy's a_2 is true and the monitor reports offline, returns a copy
     * whose network policy is DISABLED; otherwise returns the same options object unchanged.
     */
    fun resolveRequest(bw: MapperOptions): MapperOptions {
        var options = bw
        val config = bw.config
        var cachePolicy = bw.networkCachePolicy

        var disabledByDefault = false
        if (cachePolicy.a_2) {
            val monitor = delegate as ConnectivityMonitor
            // Refresh and read happen under the monitor's lock, so the online flag read is the one
            // this refresh produced, with respect to other code that locks the monitor.
            val enabled = synchronized(monitor) {
                monitor.refresh()
                monitor.isOnline
            }

            if (!enabled) {
                cachePolicy = CachePolicy.DISABLED
                disabledByDefault = true
            }
        }

        if (disabledByDefault) {
            options = MapperOptions(
                bw.context,
                config,
                bw.colorSpace,
                bw.size,
                bw.scale,
                bw.allowInexactSize,
                bw.allowRgb565,
                bw.premultipliedAlpha,
                bw.cacheKey,
                bw.headers,
                bw.tags,
                bw.parameters,
                bw.memoryCachePolicy,
                bw.diskCachePolicy,
                cachePolicy
            )
        }
        return options
    }

    /**
     * Example: width 100 and height 48 give (100 shl 32) or 48; the mask keeps the height from
     * spilling into the upper half.
     */
    fun packedSize(): Long {

        val magnifier = delegate as Magnifier

        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }

    override fun parentStart(): Int {
        return (delegate as androidx.recyclerview.widget.f).D()
    }

    /**
     * Example: m of 1080 and E() of 16 give 1064.
     */
    override fun parentEnd(): Int {
        val layoutManager = delegate as androidx.recyclerview.widget.f
        return layoutManager.m - layoutManager.E()
    }

    /**
     * Every index returns the same delegate value.
     */
    override fun get(i: Int): ProvidedValue {
        return delegate as ProvidedValue
    }

    /**
     * Example: 4990000 against 5990000 micros returns the formatted new price; equal micros or a
     * null new price return null.
     */
    @Throws(IOException::class)
    fun formatPriceIfChanged(
        newPrice2: Price?,
        totalPrice: Price
    ): String? {

        if (newPrice2 == null) return null
        val newPrice = newPrice2

        if (newPrice.amountMicros == totalPrice.amountMicros) return null

        return (delegate as RPrefs).formatPrice(newPrice)
    }

    override fun then(task: Task<Any?>): Any? {

        // Tag 25 turns an App Check token result into a URI; every other tag runs the stored
        // reCAPTCHA action on the client the task produced.
        return when (typeId.toInt()) {
            25 -> {
                val appKickerUrl = delegate as Uri

                val urlBuilder = appKickerUrl.buildUpon()

                if (task.isSuccessful) {
                    val facResult = task.result as FacResult

                    // An error here is only logged; the token from the result is still placed in
                    // the fragment.
                    val appCheckFirebaseException: FirebaseException? = facResult.error
                    if (appCheckFirebaseException != null) {
                        Log.w(
                            "GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: $appCheckFirebaseException"
                        )
                    }
                    // Sets the fragment to fac= followed by the token, replacing any fragment the
                    // builder already had.
                    urlBuilder.fragment("fac=" + facResult.token)
                } else {
                    Log.e(
                        "GenericIdpActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message
                    )
                }

                // When the token task failed, the URI is returned without a fac fragment.
                urlBuilder.build()
            }

            else -> {
                if (task.isSuccessful) {
                    (task.result as RecaptchaTasksClient).executeTask(delegate as RecaptchaAction)
                } else {
                    val exception = task.exception
                    checkPresent(exception)
                    // Only zzbu failures are swallowed, turning into a successful task with an
                    // empty string; every other failure becomes a failed task carrying the same
                    // exception.
                    if (exception is zzbu) {
                        if (Log.isLoggable(
                                "RecaptchaHandler",
                                4
                            )
                        ) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - " + exception.message
                            )
                        }
                        Tasks.forResult("")
                    } else {
                        Tasks.forException<Any>(exception!!)
                    }
                }
            }
        }
    }

    /**
     * Forwards the billing response code and extras to activity.e when it is set, logs any outcome
     * other than RESULT_OK with response 0, and always finishes the activity.
     */
    override fun onResult(value: Any?) {
        val activity = delegate as ProxyBillingActivityV2
        val result = value as ActivityResult
        val data = result.b
        val responseCode: Int =
            zzc.zzh(data, "ProxyBillingActivityV2").a
        val stub = activity.e
        stub?.send(responseCode, data?.extras)
        val resultCode: Int = result.a

        // 0 is the billing library's OK response code
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * Builds the annual row. A missing yearly package throws, while a missing per-month price
     * returns null. With hasMonth true, the savings text compares against another month plan; with
     * hasMonth false there is no extra text.
     */
    @Throws(GeneralRevenueCatException::class, IOException::class)
    fun createAnnualPlan(
        offering: Offering,
        halfYearOffer: Offering?,
        specialOffer: ResolvedOffer,
        hasMonth: Boolean
    ): PlanUiState? {


        val constants = delegate as RPrefs

        val jd = offering.getYearlyPurchase() ?: throw GeneralRevenueCatException(
            "Offering should have annual plan"
        )
        val p = jd.purchasePackage.product
        val cost = p.price

        val costPerMonth = p.pricePerMonth() ?: run {
            CoroutineErrors.illegalState("Required value was null.")
            return null
        }

        val extraInfo: String?

        if (hasMonth) {
            // Prefers the half-year offer's plans when present, and the three-month price over the
            // monthly one because it is listed first.
            val shortOfferingWithOffer = halfYearOffer ?: offering

            val threeMonthPlanPrice = shortOfferingWithOffer.threeMonth?.product?.pricePerMonth()

            val monthlyPlanPrice = shortOfferingWithOffer.monthly?.product?.pricePerMonth()

            val monthPlanPrices = listOfNotNull(
                threeMonthPlanPrice,
                monthlyPlanPrice
            )
            // Both shorter plans missing throws, since there is no price to compare against.
            if (monthPlanPrices.isEmpty()) {
                throw GeneralRevenueCatException("No other month plans")
            }

            val percentage = costPerMonth.savingsPercent(monthPlanPrices.first())

            // "%@%" is replaced as a whole, so "Save %@%" with 40 becomes "Save 40".
            extraInfo = specialOffer.savingsText.orEmpty().replace("%@%", percentage.toString())


        } else {
            extraInfo = null
        }

        val texts = specialOffer.annualTexts
        val title = texts.title.orEmpty()
        val price = constants.formatPrice(cost)
        // Example: "%@/mo" with a per-month price formatted as "3.33" and discount text "Best
        // value" gives "3.33/mo" and "Best value" on two lines.
        val discountTitle = texts.perMonthPriceText.orEmpty().replace("%@", constants.formatPrice(costPerMonth))
            .plus("\n")
            .plus(texts.discountText.orEmpty())
        val totalPrice = texts.totalPriceText.orEmpty().replace("%@", constants.formatPrice(cost))
        val newPrice = formatPriceIfChanged(halfYearOffer?.annual?.product?.price, cost)
        val priceExplanation = specialOffer.perMonthText.orEmpty()
            .replace("%@", constants.formatPrice(costPerMonth))

        return PlanUiState(
            extraInfo,
            title,
            price,
            discountTitle,
            priceExplanation,
            totalPrice,
            PlanUiType.Year,
            newPrice,
            jd,
            256
        )
    }


    /**
     * Builds the three-month row. A missing package returns null, and savings are computed against
     * the monthly per-month price of the half-year offer, or of the offering when there is none.
     */
    @Throws(IOException::class)
    fun createThreeMonthPlan(
        offering: Offering,
        halfYearOffer: Offering?,
        specialOffer: ResolvedOffer
    ): PlanUiState? {
        val constants = delegate as RPrefs


        val jd = offering.threeMonth?.let {
            SelectedPlan(it, "3Months")
        } ?: return null

        val p = jd.purchasePackage.product
        val cost = p.price

        val costPerMonth = p.pricePerMonth() ?: run {
            CoroutineErrors.illegalState("Required value was null.")
            return null
        }

        // Evaluated immediately; any missing link in the monthly chain leaves it null instead of
        // throwing as the annual plan does.
        val extraInfo: Long? = {
            (halfYearOffer ?: offering).monthly?.product?.pricePerMonth()?.let { monthlyPrice ->
                costPerMonth.savingsPercent(monthlyPrice)
            }
        }.invoke()

        val texts = specialOffer.threeMonthTexts
        val title = texts.title.orEmpty()
        val price = constants.formatPrice(cost)
        val discountTitle = texts.perMonthPriceText.orEmpty().replace("%@", constants.formatPrice(costPerMonth))
            .plus("\n")
            .plus(texts.discountText.orEmpty())
        val totalPrice = texts.totalPriceText.orEmpty().replace("%@", constants.formatPrice(cost))
        // As in the other plans, a new price appears only when the half-year offer's three-month
        // price differs from the current one.
        val newPrice = formatPriceIfChanged(halfYearOffer?.threeMonth?.product?.price, cost)
        val priceExplanation = specialOffer.perMonthText.orEmpty()
            .replace("%@", constants.formatPrice(costPerMonth))
        val savings = specialOffer.savingsText.orEmpty().replace("%@%", extraInfo.toString())

        return PlanUiState(
            savings,
            title,
            price,
            discountTitle,
            priceExplanation,
            totalPrice,
            PlanUiType.ThreeMonth,
            newPrice,
            jd,
            256
        )
    }

    /**
     * Accepts a non-empty list whose products share one type, ignoring play_pass_subs, and stores
     * the converted list as the delegate. Example: [subs, subs, play_pass_subs] gives one type and
     * is accepted; [inapp, subs] gives two and fails without changing the delegate.
     */
    fun setProductList(list: ArrayList<*>) {
        if (!list.isEmpty()) {
            val productTypes = HashSet<Any?>()
            for (product in list as ArrayList<ProductEntry>) {
                if ("play_pass_subs" != product.productType) {
                    productTypes.add(product.productType)
                }
            }
            if (productTypes.size <= 1) {
                delegate = zzbt.zzj(list)
                return
            }
            ArgumentChecks.fail("All products should be of the same product type.")
            return
        }
        ArgumentChecks.fail("Product list cannot be empty.")
    }

    companion object {

        /**
         * The first argument, left null here, is passed straight to ImageErrorResult alongside the
         * request and cause.
         */
        @JvmStatic
        fun failureResult(
            request: ImageRequest,
            throwable: Throwable
        ): ImageErrorResult {
            return ImageErrorResult(null, request, throwable)
        }

        /**
         * Formats with Locale.US so numbers render the same on every device locale.
         */
        @JvmStatic
        fun formatLog(format: String, vararg parameters: Any?) {
            String.format(Locale.US, format, *parameters)
        }
    }
}
