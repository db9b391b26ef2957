/*
 * Implements a single no-argument function whose behaviour is picked by the byte `kind`, with
 * `target` cast to whatever that branch needs. Most branches forward to one screen's view model or
 * navigation controller and return Unit. Other branches build and return an object: a saved-state
 * handle, a fully restored NavHostController, a serial descriptor, a UUID string, a copied float
 * buffer, or a list of class-loader resource roots. The resource-root branch relies on the two
 * private helpers, which locate a ZIP's end-of-central-directory record (upgrading to ZIP64 when a
 * locator is present) and index the central directory entries. Any `kind` without its own branch
 * treats `target` as a Callable.
 */
package unnamed

import ai.onnxruntime.OnnxTensor
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.rentavo.app.R
import com.rentavo.chat.transport.livekit.ManualTurnController
import com.rentavo.presentation.features.chattranslate.MessageTranslateDialogFragment
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkFragment
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkViewModel
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackViewModel
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordFragment
import com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentFragment
import com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentViewModel
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentFragment
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentViewModel
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizFragment
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizViewModel
import com.rentavo.presentation.ui.screens.onboarding.reason.ReasonViewModel
import com.rentavo.presentation.ui.screens.onboarding.timegoal.TimeGoalViewModel
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallViewModel
import com.rentavo.security.impl.IntegrityTokenProvider
import java.io.File
import java.io.IOException
import java.net.URI
import java.nio.FloatBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

// Runs one of several small tasks on [target], selected by [kind].
class TaskDispatcher3(@JvmField val target: Any?, @JvmField val kind: Byte) : () -> Any? {

    /**
     * Stores only the record and fixes `kind` at 0, so this instance discards that record when
     * invoked; the controller argument is not kept.
     */
    constructor(record: TurnRecord?, controller: ManualTurnController?) : this(record, 0)

    /**
     * Each branch casts `target` unchecked, so a `kind` paired with the wrong target type fails
     * with ClassCastException at invocation time rather than at construction.
     */
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                // A null record is tolerated here, and the call then does nothing but return Unit.
                val record = target as TurnRecord?
                if (record != null) {
                    ManualTurnController.discardRecording(record)
                }
                return Unit
            }
            1 -> {
                ((target as MarketingConsentFragment).viewModel as MarketingConsentViewModel).submitConsent(null)
                return Unit
            }
            2 -> {
                NavigationUtils.findNavController(target as MessageTranslateDialogFragment).navigateUp()
                return Unit
            }
            3 -> {
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            4 -> {
                (target as ActionEntry).action.invoke()
                return Unit
            }
            5 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            6 -> {
                // A saved-state handle is handed out only between attachment and destruction; the
                // two checks below reject access before the entry joins the back stack and after
                // its lifecycle reaches DESTROYED.
                val entryImpl = (target as BackStackEntry).impl
                if (entryImpl.attached) {
                    if ((entryImpl.lifecycle as EntryLifecycleRegistry).currentState != Lifecycle.State.DESTROYED) {
                        // The handle comes from a SavedStateViewModel scoped to this entry and
                        // built by the entry's lazily created default factory. Repeated calls go
                        // through the same provider, so they reach the same handle.
                        return (ViewModelProviders.create(
                            entryImpl.entry as BackStackEntry,
                            (entryImpl.defaultFactory as LazyValue).value as ViewModelFactory
                        ).get(SavedStateViewModel::class) as SavedStateViewModel).handle
                    }
                    Errors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    Errors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                // Reached only when one of the state checks failed; callers get null if the error
                // report above returns normally.
                return null
            }
            7 -> {
                // Builds a NavHostController for the host fragment in a fixed order: lifecycle
                // owner, view model store, navigators, restored controller state, saved-state
                // providers, and finally the graph. The store is checked before setGraph because
                // it may change only while the back queue is empty.
                val fragment = target as NavHostFragment
                val context = fragment.context
                if (context != null) {
                    val navController = NavHostController(context)
                    val navInflater = navController.navInflater
                    val controller = navController.primary
                    val lifecycleObserver = controller.lifecycleObserver
                    val navigatorProvider = controller.navigatorProvider
                    // Moves the lifecycle observer from any previous owner to this fragment, so
                    // that lifecycle events reach the controller from exactly one owner.
                    if (fragment != controller.lifecycleOwner) {
                        controller.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
                        controller.lifecycleOwner = fragment
                        fragment.lifecycle.addObserver(lifecycleObserver)
                    }
                    val viewModelStore = fragment.viewModelStore
                    // When the controller already holds the view model for this store, the swap is
                    // skipped. A differing store with a non-empty back queue is reported as an
                    // error and null is returned.
                    if (controller.controllerViewModel != NavControllerViewModels.of(viewModelStore)) {
                        if (!controller.backQueue.isEmpty()) {
                            Errors.illegalState("ViewModelStore should be set before setGraph call")
                            return null
                        }
                        controller.controllerViewModel = NavControllerViewModels.of(viewModelStore)
                    }
                    // The dialog navigator and the fragment navigator both use the child fragment
                    // manager, so destinations are hosted inside this fragment and not in its
                    // parent.
                    navigatorProvider.addNavigator(
                        DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                    )
                    val id = fragment.id
                    navigatorProvider.addNavigator(
                        FragmentNavigator2(
                            fragment.requireContext(),
                            fragment.childFragmentManager,
                            if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                        )
                    )
                    // Consuming removes the restored bundle from the registry, so the controller
                    // state is restored at most once per registry restore.
                    val savedState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    if (savedState != null) {
                        // Setting the class loader before reading nested bundles lets parcelable
                        // values inside them be unmarshalled with the app's classes.
                        savedState.classLoader = context.classLoader
                        val backStackStates = controller.backStackStates
                        controller.navigatorStateToRestore =
                            if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                                savedState.getBundle("android-support-nav:controller:navigatorState")
                                    ?: BundleErrors.missingKey("android-support-nav:controller:navigatorState")
                            } else {
                                null
                            }
                        controller.backStackToRestore =
                            if (savedState.containsKey("android-support-nav:controller:backStack")) {
                                BundleLists.getBundleList(savedState, "android-support-nav:controller:backStack")
                                    .toTypedArray()
                            } else {
                                null
                            }
                        // Clears stale saved back stacks before they are refilled from the bundle.
                        backStackStates.clear()
                        // The destination-id array and the id list are parallel, and both keys
                        // must exist. For destIds [5, 7] and ids ["a", ""], the map receives 5→"a"
                        // and 7→null, because an empty string marks a destination without a saved
                        // back stack.
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                            && savedState.containsKey("android-support-nav:controller:backStackIds")
                        ) {
                            val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: BundleErrors.missingKey("android-support-nav:controller:backStackDestIds")
                            val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: BundleErrors.missingKey("android-support-nav:controller:backStackIds")
                            var i = 0
                            for (destId in destIds) {
                                controller.backStackMap.put(
                                    destId,
                                    if (backStackIds[i] != "") backStackIds[i] else null
                                )
                                i++
                            }
                        }
                        // Each listed state id names its own bundle-list key, formed by the base
                        // key plus ":" plus the id. Ids whose key is missing are skipped silently.
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: BundleErrors.missingKey("android-support-nav:controller:backStackStates")
                            for (stateId in stateIds) {
                                if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    val list = BundleLists.getBundleList(
                                        savedState,
                                        "android-support-nav:controller:backStackStates:" + stateId
                                    )
                                    // Pre-sizes the deque to the list length and keeps the saved
                                    // order by appending each rebuilt entry state at the end.
                                    val deque = RingDeque<NavBackStackEntryState>(list.size)
                                    for (entryState in list) {
                                        deque.addLast(NavBackStackEntryState(entryState))
                                    }
                                    backStackStates.put(stateId, deque)
                                }
                            }
                        }
                        // Reading with both defaults tells an absent key apart from a stored
                        // false. False with default false, then true with default true, means
                        // absent and gives null; the controller still ends up with false either
                        // way.
                        val deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // null when the key is absent
                        val restoredDeepLinkHandled: Boolean? =
                            if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                null
                            } else {
                                deepLinkHandled
                            }
                        navController.deepLinkHandled = restoredDeepLinkHandled ?: false
                    }
                    // Registers a provider under the same key that was just consumed, so the
                    // controller's state is written back on the next save.
                    fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        SavedStateProviderDispatcher(navController, 3.toByte())
                    )
                    // A restored graph id takes precedence over the fragment's current value, and
                    // a matching provider is registered next so the id survives further saves.
                    val graphState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                    if (graphState != null) {
                        fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        SavedStateProviderDispatcher(fragment, 4.toByte())
                    )
                    val graphId = fragment.graphId
                    // A graph id of 0 means none is set. The fallback reads the id and
                    // start-destination arguments from the fragment arguments, and when both
                    // sources give 0 no graph is set at all.
                    if (graphId != 0) {
                        controller.setGraph((navInflater.value as NavGraphInflater).inflate(graphId), null)
                    } else {
                        val arguments = fragment.arguments
                        val argumentGraphId =
                            if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                        val startDestinationArgs =
                            if (arguments != null) arguments.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                        if (argumentGraphId != 0) {
                            controller.setGraph(
                                (navInflater.value as NavGraphInflater).inflate(argumentGraphId),
                                startDestinationArgs
                            )
                        }
                    }
                    // Returns the controller even when no graph was set.
                    return navController
                }
                // Reached only when the fragment has no context, that is, before attachment.
                Errors.illegalState("NavController cannot be created before the fragment is attached")
                return null
            }
            // Builds the end-of-input message from the expectation's own description; the quoted
            // variant of this message appears in kind 16.
            8 -> return "Unexpected end of input: yet to parse " + (target as ParseExpectation).describe()
            // Wraps the state source in a new view object on every call; no instance is cached.
            9 -> return StateSourceView(target as StateSource)
            10 -> {
                val list = (target as ReasonViewModel).getReasonItems()
                // An empty reason list counts as nothing selected. Otherwise this returns true as
                // soon as one item's observable selection is true.
                if (list.isEmpty()) {
                    return false
                }
                for (item in list) {
                    if (((item as SelectableItemUi).isSelected as ObservableValue).value as Boolean) {
                        return true
                    }
                }
                return false
            }
            11 -> {
                // Only SelectableItemUi entries are copied out before the selection test; other
                // kinds of items in the list are ignored. Given a header plus two unselected
                // items, the result is false.
                val items = (target as TimeGoalViewModel).timeGoalItems
                val list = ArrayList<Any?>()
                val iterator = items.listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is SelectableItemUi) {
                        list.add(item)
                    }
                }
                if (list.isEmpty()) {
                    return false
                }
                for (item in list) {
                    if (((item as SelectableItemUi).isSelected as ObservableValue).value as Boolean) {
                        return true
                    }
                }
                return false
            }
            12 -> {
                // Copies the tensor's remaining floats into a new array and wraps it, so the
                // returned buffer has its own position and storage. Reading with get advances the
                // position of the buffer obtained from the tensor.
                val floatBuffer = (target as OnnxTensor).floatBuffer
                val data = FloatArray(floatBuffer.remaining())
                floatBuffer.get(data)
                return FloatBuffer.wrap(data)
            }
            13 -> {
                ((target as ParentalConsentFragment).viewModel as ParentalConsentViewModel).onIntent(ParentalConsentAction)
                return Unit
            }
            14 -> {
                val call = target as androidx.room.coroutines.c
                // Returns whatever the call yields; this branch does nothing besides the call.
                return call.a_2.p(call.b)
            }
            15 -> {
                ((target as PaywallFragment).viewModel as PaywallViewModel).onIntent(PaywallAction)
                return Unit
            }
            // Wraps the expected token in single quotes. For an expected value of x, the message
            // ends in 'x'.
            16 -> return "Unexpected end of input: yet to parse '" + (target as QuotedParseExpectation).expected + '\''
            17 -> {
                val context = (target as ContextClientFactory).context
                // Takes the ClientLock monitor first and ComponentLock inside it; any other code
                // holding both should take them in the same order. A new Client is built on every
                // call around the registry's current component.
                return synchronized(ClientLock::class.java) {
                    val component = synchronized(ComponentLock::class.java) {
                        (ComponentRegistry.get(context).provider as ComponentProvider).get() as Component
                    }
                    Client(component)
                }
            }
            // Creates a Play Integrity manager from the provider's context each time this branch
            // runs.
            18 -> return IntegrityManagerFactory.create((target as IntegrityTokenProvider).context)
            19 -> {
                val serializer = target as PolymorphicSerializerImpl
                // Builds an open polymorphic descriptor with no type-parameter descriptors. Its
                // elements are filled by a dispatcher that calls back into the serializer with
                // kind 5, and the result is then tied to the serializer's base class.
                val descriptor = SerialDescriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    arrayOf<SerialDescriptor>(),
                    DescriptorLambdaDispatcher(serializer, 5.toByte())
                )
                val baseClass = serializer.baseClass
                return ContextAwareDescriptor(descriptor, baseClass)
            }
            20 -> {
                NavigationUtils.findNavController(target as PracticeWordFragment).popBackStack()
                return Unit
            }
            21 -> {
                // The cast only checks the target type; the UUID does not depend on the provider,
                // and each call returns a fresh random value in string form.
                target as UuidProvider
                return UUID.randomUUID().toString()
            }
            22 -> {
                ((target as PronunciationFeedbackFragment).viewModel as PronunciationFeedbackViewModel).reset(null)
                return Unit
            }
            // Reads the source's current value as a Number and narrows it to Float, so a Double
            // value loses precision.
            23 -> return ((target as FloatProvider).source.current() as Number).toFloat()
            24 -> {
                ((target as QuizFragment).viewModel as QuizViewModel).proceed()
                return Unit
            }
            25 -> {
                val fragment = target as ReadAndTalkFragment
                val viewModel = fragment.viewModel as ReadAndTalkViewModel
                val article = viewModel.article
                // Posts the article's id and title from the current value of the article state
                // before popping the back stack, so the event is queued while this screen is still
                // on the stack.
                viewModel.events.post(
                    ArticleEvent(
                        (kotlinx.coroutines.flow.d.a(article).a.value as ArticleItemUi).id,
                        (kotlinx.coroutines.flow.d.a(article).a.value as ArticleItemUi).title
                    ),
                    null
                )
                NavigationUtils.findNavController(fragment).popBackStack()
                return Unit
            }
            // Opens the named preferences file in mode 0, Android's private mode.
            26 -> return (target as com.mixpanel.android.sessionreplay.services.b).a_2
                .getSharedPreferences("mp_session_replay_prefs", 0)
            27 -> {
                // Collects filesystem roots for the class loader's resources: directory roots from
                // "file" URLs come first, followed by one ZIP filesystem for each jar that carries
                // a manifest.
                val resourceFileSystem = target as ClassLoaderFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                val urls = Collections.list(classLoader.getResources(""))
                val roots = ArrayList<Any>()
                for (url in urls) {
                    val root: Pair<FileSystem, Path>?
                    if (url.protocol != "file") {
                        root = null
                    } else {
                        val separator = Path.DIRECTORY_SEPARATOR
                        val path = PathFactory.fromFile(File(url.toURI()))
                        root = Pair(systemFileSystem, path)
                    }
                    if (root != null) {
                        roots.add(root)
                    }
                }
                // Finds jars by their manifest entries, so a jar with no META-INF/MANIFEST.MF is
                // not listed here.
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Any>()
                for (url in manifests) {
                    val urlString = url.toString()
                    var jarRoot: Pair<ZipFileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:", false)) {
                        // substring(4, …) drops the "jar:" prefix and the "!" suffix.
                        // "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF" becomes
                        // "file:/app/lib.jar".
                        val suffixStart = urlString.indexOf("!")
                        if (suffixStart != -1) {
                            val separator = Path.DIRECTORY_SEPARATOR
                            val zipPath = PathFactory.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                            val fileHandle = systemFileSystem.openReadOnly(zipPath)
                            // If indexing fails, the file handle is closed with any close error
                            // attached as suppressed, and the original error propagates. On
                            // success a close error is swallowed, since the index is already
                            // built.
                            val zip = try {
                                readZipEntries(fileHandle, zipPath, systemFileSystem)
                            } catch (e: Throwable) {
                                if (fileHandle != null) {
                                    try {
                                        fileHandle.close()
                                    } catch (e2: Throwable) {
                                        Throwables.addSuppressed(e, e2)
                                    }
                                }
                                throw e
                            }
                            try {
                                fileHandle.close()
                            } catch (e: Throwable) {
                            }
                            // Each jar is exposed from the shared ROOT path inside its own ZIP
                            // filesystem.
                            jarRoot = Pair(zip, ClassLoaderFileSystem.ROOT)
                        }
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots precede jar roots in the combined list.
                return roots + jarRoots
            }
            28 -> {
                val fragment = target as RolePlayFragment
                // Pops back to the home fragment, keeping home itself on the stack, and then posts
                // RolePlayAction to the view model.
                NavigationUtils.findNavController(fragment).popBackStackTo(R.id.fragment_home, false)
                (fragment.viewModel as RolePlayViewModel).events.post(RolePlayAction, null)
                return Unit
            }
            else -> return (target as Callable<*>).call()
        }
    }

    // Scans backwards for the end-of-central-directory record and indexes the kept entries.
    private fun readZipEntries(fileHandle: FileHandle, zipPath: Path, fileSystem: FileSystem): ZipFileSystem {
        val size = fileHandle.size()
        // The end record is at least 22 bytes, so scanning starts 22 bytes before the end and
        // moves back one byte per miss. A file shorter than 22 bytes is rejected at once.
        var scanOffset = size - 22L
        if (scanOffset < 0L) {
            throw IOException("not a zip: size=" + fileHandle.size())
        }
        // The lower bound allows for the longest possible archive comment. For a 100000-byte file
        // the scan covers offsets 99978 down to 34442; for a 1000-byte file it covers 978 down to
        // 0.
        val stopOffset = Math.max(size - 65558L, 0L)
        var entryIndex = 0L
        do {
            val source = BufferedSource(fileHandle.source(scanOffset))
            var record: EocdRecord? = null
            var commentLength = 0
            try {
                // Only an offset whose first four little-endian bytes match the end-record
                // signature is parsed. Every other offset leaves `record` null and the scan moves
                // on.
                if (source.readIntLe() == 101010256) {
                    // The 16-bit fields are masked to read as unsigned, so a stored 0xFFFF becomes
                    // 65535 and not -1.
                    val diskNumber = source.readShortLe().toInt() and 0xffff
                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                    val totalEntryCount = source.readShortLe().toInt() and 0xffff
                    // A disk-local count that differs from the total count, or a non-zero disk
                    // number, means the archive spans several disks, which is rejected.
                    if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // Skips the central directory size; only its offset is needed to start reading
                    // entries.
                    source.skip(4L)
                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                    commentLength = source.readShortLe().toInt() and 0xffff
                    record = EocdRecord(entryCount, commentLength, centralDirectoryOffset)
                    source.consume(commentLength)
                }
            } finally {
                source.close()
            }
            // Once the end record is found, a ZIP64 record may replace it, and the central
            // directory is read from the resulting offset.
            if (record != null) {
                val endRecord = readEndRecord64(fileHandle, scanOffset, record, commentLength)
                val entries = ArrayList<ZipEntry>()
                val directory = BufferedSource(fileHandle.source(endRecord.centralDirectoryOffset))
                try {
                    val entryCount = endRecord.entryCount
                    while (entryIndex < entryCount) {
                        val entry = ZipFiles.readEntry(directory)
                        // Every local header must lie before the central directory. An entry
                        // pointing at or past it aborts the whole read.
                        if (entry.offset >= endRecord.centralDirectoryOffset) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        val root = ClassLoaderFileSystem.ROOT
                        // Entries failing the path filter are still counted toward entryCount but
                        // are left out of the index.
                        if (ResourcePaths.keepPath(entry.canonicalPath)) {
                            entries.add(entry)
                        }
                        entryIndex += 1L
                    }
                } catch (e: Throwable) {
                    try {
                        directory.close()
                    } catch (e2: Throwable) {
                        Throwables.addSuppressed(e, e2)
                    }
                    throw e
                }
                // The directory source is closed on success here and on failure in the catch
                // above, which rethrows with any close error attached as suppressed.
                directory.close()
                return ZipFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
            }
            // Steps back one byte so that the signature can be found behind a trailing comment of
            // any length up to the limit.
            scanOffset += -1L
        } while (scanOffset >= stopOffset)
        // Reached when no offset in the scanned window held the signature.
        throw IOException("not a zip: end of central directory signature not found")
    }

    // A ZIP64 locator just before the end record points to a record that replaces the 32-bit values.
    private fun readEndRecord64(fileHandle: FileHandle, eocdOffset: Long, record: EocdRecord, commentLength: Int): EocdRecord {
        var result = record
        // The locator occupies the 20 bytes just before the end record, so it is only looked for
        // when that position lies past the start of the file.
        val locatorOffset = eocdOffset - 20L
        if (locatorOffset > 0L) {
            val locator = BufferedSource(fileHandle.source(locatorOffset))
            try {
                // Without the locator signature the 32-bit record is returned unchanged.
                if (locator.readIntLe() == 117853008) {
                    val diskWithRecord = locator.readIntLe()
                    val recordOffset = locator.readLongLe()
                    // Reads the total disk count after the record offset; anything but a single
                    // disk zero is treated as spanned.
                    if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    val source = BufferedSource(fileHandle.source(recordOffset))
                    val record64 = try {
                        val signature = source.readIntLe()
                        // Unlike the end-record scan, a wrong signature at the offset named by the
                        // locator is a hard error, and the message shows both values.
                        if (signature != 101075792) {
                            throw IOException(
                                "bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(signature)
                            )
                        }
                        // Skips the record size and the two version fields to reach the disk
                        // numbers.
                        source.skip(12L)
                        val diskNumber = source.readIntLe()
                        val diskWithCentralDir = source.readIntLe()
                        val entryCount = source.readLongLe()
                        // The disk-local and total 64-bit entry counts must match, as in the
                        // 32-bit check.
                        if (entryCount != source.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(8L)
                        // After skipping the central directory size, the 64-bit directory offset
                        // is read. The comment length comes from the 32-bit record, because the
                        // ZIP64 record does not hold one.
                        EocdRecord(entryCount, commentLength, source.readLongLe())
                    } catch (e: Throwable) {
                        try {
                            source.close()
                        } catch (e2: Throwable) {
                            Throwables.addSuppressed(e, e2)
                        }
                        throw e
                    }
                    source.close()
                    result = record64
                }
            } catch (e: Throwable) {
                try {
                    locator.close()
                } catch (e2: Throwable) {
                    Throwables.addSuppressed(e, e2)
                }
                throw e
            }
            locator.close()
        }
        // Either the original record or the ZIP64 replacement; the locator source is closed on
        // both paths.
        return result
    }
}
